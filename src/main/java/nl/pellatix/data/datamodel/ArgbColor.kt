package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonQualifier

/**
 * Marks Int fields to be read and written through ArgbColorAdapter instead of as plain numbers.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ArgbColor
