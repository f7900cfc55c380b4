package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * Align content to align multiple lines of Flex Boxes
 */
@JsonQualifier
annotation class JsonAlignContent
