package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * Align item on the cross axis
 */
@JsonQualifier
annotation class JsonAlignSelf
