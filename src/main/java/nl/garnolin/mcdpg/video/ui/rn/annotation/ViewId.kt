/*
 * Bare runtime marker for fields and value parameters, holding no value.
 */
package nl.garnolin.mcdpg.video.ui.rn.annotation

@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
internal annotation class ViewId
