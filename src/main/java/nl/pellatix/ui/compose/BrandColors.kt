/*
 * Maps the brand's color roles to Android color resource IDs in a singleton extending
 * BaseBrandColors. Each field holds an Int ID marked @ColorRes, not a resolved color, so callers
 * still have to resolve it through resources. Several roles copy another field, which keeps them
 * in step.
 */
package nl.pellatix.ui.compose

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import nl.pellatix.edition.common.ui.R
import nl.pellatix.ui.compose.colors.BaseBrandColors

@StabilityInferred(parameters = 0)
object BrandColors : BaseBrandColors() {

    @ColorRes
    val colorPrimaryRes = R.color.color_primary

    @ColorRes
    val colorTextPrimaryRes = R.color.neutral_900

    @ColorRes
    val colorTextSecondaryRes = R.color.neutral_700

	@ColorRes
	val colorTextPrimaryNoDarkModeRes = R.color.black

    @ColorRes
    val colorBackgroundRes = R.color.neutral_000

    @ColorRes
    val teaserDividerColor = R.color.neutral_400

    @ColorRes
    val listTeaserItemDividerColor = teaserDividerColor

	@ColorRes
	val sectionItemDividerColor = colorTextPrimaryRes

	/**
	 * colorBorderRes equals listTeaserItemDividerColor, which equals teaserDividerColor, so all
	 * three hold R.color.neutral_400. Keep each alias below the field it copies, because object
	 * properties initialize in declaration order.
	 */
	@ColorRes
    val colorBorderRes = listTeaserItemDividerColor

    @ColorRes
    val colorPaidContentBadgeBackgroundRes = R.color.pink_300

    @ColorRes
    val colorPaidContentBadgeTextRes = R.color.white

    @ColorRes
    val colorNumberedListNumberTextRes = R.color.neutral_600

    @ColorRes
    val colorImageTeaserTextRes = colorPaidContentBadgeTextRes

	@ColorRes
	val podcastTeaserButtonColor = R.color.podcast_teaser_button

	@ColorRes
	val loadSpinnerColor = colorPrimaryRes

	@ColorRes
	val sectionTitleTextColor = colorTextPrimaryRes

	@ColorRes
	val listTitleTextColor = colorTextPrimaryRes

	@ColorRes
	val listTeaserNumberedImageBackgroundColor = R.color.peach_light

	@ColorRes
	val pushWarningColor = R.color.push_warning_color
}
