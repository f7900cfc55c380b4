package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * Justify content to align items on the main axis
 */
@JsonQualifier
annotation class JsonJustifyContent
