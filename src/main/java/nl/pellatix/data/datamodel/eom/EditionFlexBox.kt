/*
 * Immutable flex box layout model with required layout and contents, optional styling, and
 * Moshi-generated JSON support where a missing dimensionRatio becomes 1.0 and missing paddings
 * become 0.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionFlexBox(
    override val layout: EditionLayoutParams,
    override val backgroundColor: LightDarkColor?,
    override val background: EditionBackground?,
    override val gradient: EditionGradient?,
    override val contents: List<EditionView>,
    val dimensionRatio : Double = 1.0,
    override val paddingTop: Int = 0,
    override val paddingLeft: Int = 0,
    override val paddingRight: Int = 0,
    override val paddingBottom: Int = 0
) : Flexbox
