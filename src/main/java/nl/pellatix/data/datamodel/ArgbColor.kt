/*
 * Moshi qualifier marking Int values whose JSON form is an ARGB channel object.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ArgbColor
