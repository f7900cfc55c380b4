package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * Align items within a Flex Box
 */
@JsonQualifier
annotation class JsonAlignItems
