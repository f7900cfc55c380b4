package nl.pellatix.ui.compose

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import nl.pellatix.edition.common.ui.R
import nl.pellatix.ui.compose.colors.BaseBrandColors

/**
 * Several entries below copy earlier ones instead of naming a resource. An object's properties
 * initialise top to bottom, so a copy must stay below its source, or it reads 0.
 */
@StabilityInferred
object BrandColors : BaseBrandColors() {

    @ColorRes
    override val colorPrimaryRes = R.color.color_primary

    @ColorRes
    override val colorTextPrimaryRes = R.color.neutral_900

    @ColorRes
    override val colorTextSecondaryRes = R.color.neutral_700

	@ColorRes
	override val colorTextPrimaryNoDarkModeRes = R.color.black

    @ColorRes
    override val colorBackgroundRes = R.color.neutral_000

    @ColorRes
    override val teaserDividerColor = R.color.neutral_400

    /**
     * This follows teaserDividerColor, so changing that one also changes this.
     */
    @ColorRes
    override val listTeaserItemDividerColor = teaserDividerColor

	/**
	 * Section item dividers deliberately use the primary text colour, not a divider colour.
	 */
	@ColorRes
	override val sectionItemDividerColor = colorTextPrimaryRes

	/**
	 * This is a two-step chain: the border comes from listTeaserItemDividerColor, which in turn
	 * comes from teaserDividerColor (neutral_400).
	 */
	@ColorRes
    override val colorBorderRes = listTeaserItemDividerColor

    @ColorRes
    override val colorPaidContentBadgeBackgroundRes = R.color.pink_300

    @ColorRes
    override val colorPaidContentBadgeTextRes = R.color.white

    @ColorRes
    override val colorNumberedListNumberTextRes = R.color.neutral_600

    /**
     * The image teaser text shares the badge text colour, white.
     */
    @ColorRes
    override val colorImageTeaserTextRes = colorPaidContentBadgeTextRes

	@ColorRes
	override val podcastTeaserButtonColor = R.color.podcast_teaser_button

	/**
	 * The spinner tracks the brand primary colour.
	 */
	@ColorRes
	override val loadSpinnerColor = colorPrimaryRes

	@ColorRes
	override val sectionTitleTextColor = colorTextPrimaryRes

	@ColorRes
	override val listTitleTextColor = colorTextPrimaryRes

	@ColorRes
	override val listTeaserNumberedImageBackgroundColor = R.color.peach_light

	@ColorRes
	override val pushWarningColor = R.color.push_warning_color
}
