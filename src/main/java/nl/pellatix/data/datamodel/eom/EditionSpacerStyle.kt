/*
 * Spacer style whose height and width default to 0, with a nullable color.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionSpacerStyle(
    override val height: Int = 0,
    override val width: Int = 0,
    override val color: LightDarkColor?
) : FlexSpacerStyle
