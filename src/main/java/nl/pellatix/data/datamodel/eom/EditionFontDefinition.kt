/*
 * Font definition that pairs a family id, weight and style, with Moshi-generated JSON support.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionFontDefinition(
    override val fontFamilyId: Int,
    override val fontWeight: Int,
    override val fontStyle: String
): FlexFontDefinitions
