/*
 * Describes a flex container: its layout, optional light/dark color, image background, gradient,
 * child views, per-side padding defaulting to 0 and a dimension ratio defaulting to 1.0.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates this class's adapter, which fills the defaulted parameters the same way
 * SlimBackgroundJsonAdapter does.
 */
@JsonClass(generateAdapter = true)
data class SlimFlexBox(
    override val layout: SlimLayoutParams,
    override val backgroundColor: LightDarkColor? = null,
    override val background: SlimBackground?,
    override val gradient: SlimGradient?,
    override val contents: List<SlimView>,
    val dimensionRatio: Double = 1.0,
    override val paddingTop: Int = 0,
    override val paddingLeft: Int = 0,
    override val paddingRight: Int = 0,
    override val paddingBottom: Int = 0
) : Flexbox
