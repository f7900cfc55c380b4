/*
 * Holds the default brand palette as Android color resource IDs rather than color values. Many
 * entries alias an earlier entry instead of naming a resource, forming chains such as the
 * text-primary chain that ends at the toolbar text color. Subclasses can replace only the three
 * open toolbar entries, and every other entry is the same for all brands.
 */
package nl.pellatix.ui.compose.colors

import androidx.annotation.ColorRes
import nl.pellatix.edition.common.ui.R

@Suppress("PropertyName")
open class BaseBrandColors {

    @ColorRes
    private val colorPrimaryRes = R.color.color_primary

    @ColorRes
    private val colorTextPrimaryRes = R.color.neutral_900

    @ColorRes
    private val colorTextSecondaryRes = R.color.neutral_700

    @ColorRes
    private val colorTextPrimaryNoDarkModeRes = R.color.black

    @ColorRes
    private val colorBackgroundRes = R.color.neutral_000

    @ColorRes
    private val teaserDividerColor = R.color.neutral_400

    /**
     * Starts an alias chain: the section divider, section title and subtitle, list title, list
     * sub-label and default toolbar text all resolve to neutral_900 through it. Each link reads a
     * property declared above it, so keep that order.
     */
    @ColorRes
    private val listTeaserItemDividerColor = colorTextPrimaryRes

    @ColorRes
    private val sectionItemDividerColor = listTeaserItemDividerColor

    @ColorRes
    private val colorBorderRes = teaserDividerColor

    /**
     * Badge background and badge text take the primary and background colors, so the badge shows
     * background-colored text on color_primary, and the load spinner reuses the same primary
     * color.
     */
    @ColorRes
    private val colorPaidContentBadgeBackgroundRes = colorPrimaryRes

    @ColorRes
    private val colorPaidContentBadgeTextRes = colorBackgroundRes

    @ColorRes
    private val colorNumberedListNumberTextRes = R.color.neutral_600

    @ColorRes
    private val colorImageTeaserTextRes = R.color.white

    @ColorRes
    val balconyTeaserBackgroundColorRes = R.color.transparent

    @ColorRes
    private val podcastTeaserButtonColor =  R.color.podcast_teaser_button

    @ColorRes
    private val loadSpinnerColor = colorPaidContentBadgeBackgroundRes

    @ColorRes
    private val sectionTitleTextColor = sectionItemDividerColor

    @ColorRes
    val sectionSubtitleTextColor = sectionTitleTextColor

    @ColorRes
    val errorColor = R.color.error_color

    @ColorRes
    private val listTitleTextColor = sectionSubtitleTextColor

    @ColorRes
    val listTeaserSubLabelColor = listTitleTextColor

    @ColorRes
    private val listTeaserNumberedImageBackgroundColor = balconyTeaserBackgroundColorRes

    @ColorRes
    private val pushWarningColor = R.color.push_warning_color

    @ColorRes
    val errorSnackBarBackground = R.color.neutral_300

    @ColorRes
    val retryButtonColorUp = R.color.intro_button_up

    @ColorRes
    val retryButtonColorPressed = R.color.intro_button_pressed

    @ColorRes
    val retryButtonTextColor = colorImageTeaserTextRes

    @ColorRes
    open val toolbarBackground = R.color.toolbar_background

    @ColorRes
    open val toolbarTextColor = listTeaserSubLabelColor

    @ColorRes
    open val toolbarImageTintColor = R.color.default_image_tint

    @ColorRes
    val timelineTeaserTimeDotColor = R.color.timeline_teaser_time_dot_color

    @ColorRes
    val onSrimTextColor = R.color.bookmarking_onboarding_on_scrim_text_color

    @ColorRes
    val searchEmptyViewHolderColor = R.color.search_empty_view_holder_content
}
