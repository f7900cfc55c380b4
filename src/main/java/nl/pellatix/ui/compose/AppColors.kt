/*
 * Turns the brand's color resources into Compose Color values for composables, reading every color
 * once when an AppColors is built from a Context. Most ids come through BrandColors, while the
 * push box tag colors use this module's R.color ids directly. Because each value is fixed at
 * construction, the colors follow the context's configuration, such as night mode, only as it was
 * at that moment; a changed configuration needs a new instance.
 */
package nl.pellatix.ui.compose

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import nl.pellatix.edition.common.ui.R

/**
 * Needs a Context whose resources hold every referenced color id; ContextCompat.getColor throws
 * Resources.NotFoundException for a missing one, so construction fails as a whole rather than
 * leaving a single field unset.
 */
class AppColors(
    context: Context,
) {
    /**
     * ContextCompat.getColor returns a packed ARGB Int that Color(Int) unpacks, so 0xFF000000
     * becomes opaque black with alpha 1.0.
     */
    val colorPrimary: Color = Color(ContextCompat.getColor(context, BrandColors.colorPrimaryRes))

    /**
     * Text colors are read through the context's resources, so a color with a night-mode variant
     * yields whichever one the context's configuration selected when this object was built.
     */
    val textPrimary: Color = Color(ContextCompat.getColor(context, BrandColors.colorTextPrimaryRes))
    val textSecondary: Color = Color(ContextCompat.getColor(context, BrandColors.colorTextSecondaryRes))
    private val textPrimaryNoDarkMode: Color = Color(ContextCompat.getColor(context, BrandColors.colorTextPrimaryNoDarkModeRes))

    val background = Color(ContextCompat.getColor(context, BrandColors.colorBackgroundRes))

    val sectionDividerColor: Color = Color(ContextCompat.getColor(context, BrandColors.sectionItemDividerColor))

    val dividerColor: Color = Color(ContextCompat.getColor(context, BrandColors.teaserDividerColor))
    val listTeaserItemDividerColor: Color = Color(ContextCompat.getColor(context, BrandColors.listTeaserItemDividerColor))

    val paidContentBadgeBackgroundColor: Color = Color(ContextCompat.getColor(context, BrandColors.colorPaidContentBadgeBackgroundRes))
    val paidContentBadgeTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.colorPaidContentBadgeTextRes))

    val colorNumberedListNumberTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.colorNumberedListNumberTextRes))

    val loadSpinnerColor: Color = Color(ContextCompat.getColor(context, BrandColors.loadSpinnerColor))

    val teaserBorderColor: Color = Color(ContextCompat.getColor(context, BrandColors.colorBorderRes))

    val podcastTeaserButtonColor: Color = Color(ContextCompat.getColor(context, BrandColors.podcastTeaserButtonColor))

    val sectionTitleTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.sectionTitleTextColor))
    private val sectionSubtitleTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.sectionSubtitleTextColor))

    val listTeaserTitleColor: Color = Color(ContextCompat.getColor(context, BrandColors.listTitleTextColor))
    val listTeaserSubLabelColor: Color = Color(ContextCompat.getColor(context, BrandColors.listTeaserSubLabelColor))
    val listTeaserNumberedImageBackgroundColor: Color = Color(ContextCompat.getColor(context, BrandColors.listTeaserNumberedImageBackgroundColor))

    private val imageTeaserTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.colorImageTeaserTextRes))

    private val balconyTeaserBackgroundColor: Color = Color(ContextCompat.getColor(context, BrandColors.balconyTeaserBackgroundColorRes))

    val errorColor: Color = Color(ContextCompat.getColor(context, BrandColors.errorColor))

    val pushWarningColor: Color = Color(ContextCompat.getColor(context, BrandColors.pushWarningColor))

    private val pushBoxTitleColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_title_color))
    /**
     * The push box tag colors are grouped by state: idle and selected each have a disabled variant
     * for background and border, selected text has one too, while idle text has a single color
     * whatever the enabled state.
     */
    val pushBoxBackgroundIdleColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_background_idle))
    val pushBoxBackgroundIdleDisabledColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_background_idle_disabled))
    val pushBoxBackgroundSelectedColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_background_selected))
    val pushBoxBackgroundSelectedDisabledColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_background_selected_disabled))
    val pushBoxBorderIdleColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_border_idle))
    val pushBoxBorderIdleDisabledColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_border_idle_disabled))
    val pushBoxBorderSelectedColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_border_selected))
    val pushBoxBorderSelectedDisabledColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_border_selected_disabled))
    val pushBoxTagTextSelectedColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_text_selected))
    val pushBoxTagTextSelectedDisabledColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_text_selected_disabled))
    val pushBoxTagTextIdleColor: Color = Color(ContextCompat.getColor(context, R.color.push_box_tag_text_idle))

    val errorSnackBarBackground: Color = Color(ContextCompat.getColor(context, BrandColors.errorSnackBarBackground))

    /**
     * Up and pressed are separate values, so choosing between them by press state is left to the
     * composable that draws the retry button; the text color has no pressed variant.
     */
    val retryButtonColorUp: Color = Color(ContextCompat.getColor(context, BrandColors.retryButtonColorUp))
    val retryButtonColorPressed: Color = Color(ContextCompat.getColor(context, BrandColors.retryButtonColorPressed))
    val retryButtonTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.retryButtonTextColor))

    /**
     * The toolbar's text, background and image tint come from separate ids, so changing one
     * brand's toolbar background does not recolor its text or icons.
     */
    val toolbarTextColor: Color = Color(ContextCompat.getColor(context, BrandColors.toolbarTextColor))
    val toolbarBackgroundColor: Color = Color(ContextCompat.getColor(context, BrandColors.toolbarBackground))
    val toolbarImageTintColor: Color = Color(ContextCompat.getColor(context, BrandColors.toolbarImageTintColor))

    val timelineTeaserTimeDotColor: Color = Color(ContextCompat.getColor(context, BrandColors.timelineTeaserTimeDotColor))

    private val textColorOnScrim: Color = Color(ContextCompat.getColor(context, BrandColors.onSrimTextColor))

    val searchEmptyViewHolderColor: Color = Color(ContextCompat.getColor(context, BrandColors.searchEmptyViewHolderColor))
}
