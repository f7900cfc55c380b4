/*
 * Builds name/URL links from a PgUrlGroup by reflection: each declared field carrying the
 * runtime-retained LinkTitle annotation yields a Link titled by that annotation and holding the
 * field's value.
 */
package nl.pellatix.config.core.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class Link(
    val name: String,
    val url: String
) {
    companion object {
        fun fromPgUrlGroup(group: PgUrlGroup): List<Link> {
            val allFields = group.javaClass.declaredFields
            val result = mutableListOf<Link>()

            for (it in allFields) {
                it.isAccessible = true

                val fieldAnnotation: LinkTitle? = it.annotations?.find { it is LinkTitle } as? LinkTitle

                if (fieldAnnotation != null) {
                    // The string template turns a null field value into the text "null" rather
                    // than skipping the field.
                    result.add(Link(name = fieldAnnotation.value, url = "${it.get(group)}"))
                }
            }

            return result
        }

        @Retention(AnnotationRetention.RUNTIME)
        annotation class LinkTitle(val value: String)
    }
}
