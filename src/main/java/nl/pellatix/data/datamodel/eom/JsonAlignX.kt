package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * Align item on the horizontal Axis
 */
@JsonQualifier
annotation class JsonAlignX
