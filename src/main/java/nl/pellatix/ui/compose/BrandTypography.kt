/*
 * Defines the brand's text styles for the Compose UI. Most functions take the current AppColors
 * and build a new TextStyle from fixed sizes, weights and spacing, reading only a color from the
 * palette. Two font families from LI are used: nexa for labels, body text and controls, and
 * essonnes for several titles and the position numerals. Nothing is cached or shared between
 * calls, so each call returns a fresh style and a palette change shows up the next time a style is
 * requested. A few functions start from an existing style and copy it, replacing only the fields
 * they list.
 */
package nl.pellatix.ui.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.AppFontFamily.LI
import nl.pellatix.ui.compose.textstyle.BrandTypographyBase

/**
 * Singleton implementing BrandTypographyBase and holding no state, so its functions can be called
 * in any order from any composition; only the override and the error styles start from styles they
 * do not define themselves.
 */
internal object BrandTypography : BrandTypographyBase {

    /**
     * The line height equals the 16sp font size, so there is no extra leading. FontStyle.Normal is
     * set explicitly, but no weight is given, so the weight stays unspecified and resolves from
     * whatever style this is merged into.
     */
    fun searchTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = LI.nexa,
        lineHeight = 16.sp,
    )

    /**
     * Uses the same 12sp size and 12sp line height as the search label, but with Light weight
     * instead of Black, so dates read lighter at the same size.
     */
    fun searchDateFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = LI.nexa,
        lineHeight = 12.sp,
    )

    /**
     * 2sp tracking on 12sp text is about 0.17em. searchSectionFontStyle builds an identical style,
     * but as a separate function, so editing one does not change the other.
     */
    fun searchLabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Black,
        fontFamily = LI.nexa,
        lineHeight = 12.sp,
        letterSpacing = 2.sp,
    )

    fun searchSectionFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Black,
        fontFamily = LI.nexa,
        lineHeight = 12.sp,
        letterSpacing = 2.sp,
    )

    /**
     * This is the only search style colored from paidContentBadgeTextColor rather than
     * textPrimary. At 8sp with a matching line height, it is the smallest text in this object.
     */
    fun searchPaidContentBadgeStyle(appColors: AppColors) = TextStyle(
        color = appColors.paidContentBadgeTextColor,
        fontSize = 8.sp,
        fontWeight = FontWeight.Black,
        fontFamily = LI.nexa,
        lineHeight = 8.sp,
    )

    /**
     * A 23sp line height on 20sp text is a 1.15 ratio. The 6sp tracking is 0.3em, the widest
     * spacing relative to size in this object.
     */
    fun sectionTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 20.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        letterSpacing = 6.sp,
        lineHeight = 23.sp,
    )

    /**
     * The values are proportional to the 22sp size: 5.28sp tracking is 0.24em and the 25.3sp line
     * height is 1.15 times the size, so changing the size means recomputing both. FontWeight(700)
     * is the Bold weight, and pushBoxTitleTextStyle repeats these values with W700.
     */
    fun listTeaserTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 22.sp,
        fontWeight = FontWeight(700),
        fontFamily = LI.essonnes,
        letterSpacing = 5.28.sp,
        lineHeight = 25.3.sp,
    )

    fun listTeaserMoreFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.76.sp,
    )

    /**
     * The thumbnail, numbered and urgent item title styles are identical: 16sp with a 20sp line
     * height and 0.16sp (0.01em) tracking. Each builds its own instance, so editing one variant
     * leaves the other two unchanged.
     */
    fun listTeaserItemTitleThumbnailFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.16.sp,
        lineHeight = 20.sp,
    )

    fun listTeaserItemTitleNumberedFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.16.sp,
        lineHeight = 20.sp,
    )

    fun listTeaserItemTitleUrgentFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.16.sp,
        lineHeight = 20.sp,
    )

    /**
     * 1.76sp tracking on 11sp text is 0.16em. Every 11sp label and sublabel style here uses this
     * same ratio, across the list, image, column, podcast, quote and duo teasers.
     */
    fun listTeaserItemLabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    /**
     * Only the list teaser sublabel takes listTeaserSubLabelColor. The sublabels of the other
     * teasers use textPrimary and differ from their labels only by a heavier weight (Black, or
     * Bold for the duo teaser).
     */
    fun listTeaserItemSublabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.listTeaserSubLabelColor,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    /**
     * The 50sp essonnes numeral has a line height equal to its size, so the text box is no taller
     * than the glyph size.
     */
    fun listTeaserItemPositionTextFontStyle(appColors: AppColors) = TextStyle(
        fontFamily = LI.essonnes,
        color = appColors.textPrimary,
        fontSize = 50.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 50.sp,
    )

    fun imageTeaserLabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.76.sp,
    )

    fun imageTeaserSublabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    /**
     * The image, column and quote teaser titles share essonnes at 24sp with a 27.6sp line height,
     * a 1.15 ratio. The podcast title styles use the same metrics with nexa instead.
     */
    fun imageTeaserTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 24.sp,
        fontFamily = LI.essonnes,
        fontWeight = FontWeight.Normal,
        lineHeight = 27.6.sp,
    )

    fun imageTeaserIntroFontStyle(appColors: AppColors) = TextStyle.Default

    /**
     * This matches the quote teaser intro and the duo teaser title: 16sp nexa, Normal weight, 20sp
     * line height (a 1.25 ratio).
     */
    fun basicTeaserItemIntroFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )

    fun columnTeaserLabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.76.sp,
    )

    fun columnTeaserSublabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    fun columnTeaserTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 24.sp,
        fontFamily = LI.essonnes,
        fontWeight = FontWeight.Normal,
        lineHeight = 27.6.sp,
    )

    fun podcastTeaserLabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.76.sp,
    )

    fun podcastTeaserSublabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    /**
     * The default and square podcast title styles are identical at 24sp. Only the rectangle
     * variant drops to 16sp with a 20sp line height.
     */
    fun podcastTeaserTitleStyleDefault(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 24.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        lineHeight = 27.6.sp,
    )

    fun podcastTeaserTitleStyleSquare(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 24.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        lineHeight = 27.6.sp,
    )

    fun podcastTeaserTitleStyleRectangle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )

    /**
     * Unlike the 11sp labels, this has no letter spacing; its one-line height matches the font
     * size.
     */
    fun podcastTeaserLengthFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        lineHeight = 11.sp,
    )

    fun quoteTeaserLabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.76.sp,
    )

    fun quoteTeaserSublabelFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    fun quoteTeaseTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 24.sp,
        fontFamily = LI.essonnes,
        fontWeight = FontWeight.Normal,
        lineHeight = 27.6.sp,
    )

    fun quoteTeaseIntroFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 16.sp,
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )

    fun duoBasicTeaserItemTitleFontStyle(appColors: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        color = appColors.textPrimary,
    )

    fun duoBasicTeaserItemLabelFontStyle(appColors: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        letterSpacing = 1.76.sp,
        lineHeight = 11.sp,
        color = appColors.textPrimary,
    )

    fun duoBasicTeaserItemSubLabelFontStyle(appColors: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.Bold,
        fontSize = 11.sp,
        letterSpacing = 1.76.sp,
        lineHeight = 11.sp,
        color = appColors.textPrimary,
    )

    /**
     * A 19.84sp line height on 16sp text is a 1.24 ratio, looser than the 1.15 used by the other
     * essonnes titles.
     */
    fun balconyTeaserTitleFontStyle(appColors: AppColors) = TextStyle(
        fontSize = 16.sp,
        fontFamily = LI.essonnes,
        lineHeight = 19.84.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        color = appColors.textPrimary,
    )

    /**
     * Black weight at 14sp sets this apart from moreButtonInTitleFontStyle, which reuses the 11sp
     * tracked label metrics.
     */
    fun moreButtonFontStyle(appColors: AppColors) = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Black,
        fontFamily = LI.nexa,
        lineHeight = 14.sp,
        color = appColors.textPrimary,
    )

    fun moreButtonInTitleFontStyle(appColors: AppColors) = TextStyle(
        color = appColors.textPrimary,
        fontSize = 11.sp,
        fontFamily = LI.nexa,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 1.76.sp,
    )

    /**
     * The push setting styles pair W600 at 14sp for links and category titles with W300 at 12sp
     * for secondary lines. The warning style differs from the section header only in using
     * pushWarningColor instead of textSecondary.
     */
    fun pushSettingLinkFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        color = appColor.textPrimary,
    )

    fun pushSettingLinkWarningFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W300,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        color = appColor.pushWarningColor,
    )

    fun pushSettingSectionHeaderFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W300,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        color = appColor.textSecondary,
    )

    fun pushSettingCategoryTitleFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        color = appColor.textPrimary,
    )

    fun pushSettingCategoryDescriptionFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W300,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        color = appColor.textSecondary,
    )

    /**
     * Keeps every property of the inherited style and replaces only the font family with nexa, so
     * its size, weight and color still come from BrandTypographyBase.
     */
    override fun pushBoxErrorStateFontStyle(appColor: AppColors) = super.pushBoxErrorStateFontStyle(appColor).copy(
        fontFamily = LI.nexa,
    )

    fun pushBoxTitleTextStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.essonnes,
        fontWeight = FontWeight.W700,
        fontSize = 22.sp,
        letterSpacing = 5.28.sp,
        lineHeight = 25.3.sp,
        color = appColor.textPrimary,
    )

    /**
     * A 16.9sp line height on 13sp text is a 1.3 ratio, looser than the section item style, whose
     * line height equals its size.
     */
    fun pushBoxDescriptionFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W400,
        fontSize = 13.sp,
        lineHeight = 16.9.sp,
        color = appColor.textPrimary,
    )

    fun pushBoxSectionItemFontStyle(appColor: AppColors) = TextStyle(
        fontFamily = LI.nexa,
        fontWeight = FontWeight.W400,
        fontSize = 13.sp,
        lineHeight = 13.sp,
        color = appColor.textSecondary,
    )

    /**
     * Starts from defaultTextStyle for the same palette and replaces the size, weight and family.
     * Every other property, color included, is inherited from that style.
     */
    fun errorTitleTextStyle(appColor: AppColors) = defaultTextStyle(appColor).copy(
        fontSize = 19.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = LI.nexa,
    )

    /**
     * Only the weight changes, so the size and family are whatever defaultTextStyle supplies;
     * unlike the error title, nexa is not forced here.
     */
    fun errorMessageTextStyle(appColor: AppColors) = defaultTextStyle(appColor).copy(
        fontWeight = FontWeight.Light,
    )

    /**
     * The color comes from retryButtonTextColor instead of the default style's color. The family
     * is not overridden, so it follows defaultTextStyle.
     */
    fun retryButtonTextStyle(appColor: AppColors) = defaultTextStyle(appColor).copy(
        color = appColor.retryButtonTextColor,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
    )

    /**
     * Takes no palette, so the color is left unspecified and must come from the context this style
     * is merged into. The tracking is in em and scales with size: 0.06em at 18sp is 1.08sp.
     */
    fun toolbarTitleTextStyle(appColor: AppColors) = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = LI.nexa,
        letterSpacing = 0.06.em,
    )
}
