/*
 * Supplies text styles as interface methods, each built from an AppColors instance passed in on
 * every call, so colours follow whatever palette the caller holds. Most styles derive from
 * defaultTextStyle, which layers the primary text colour and defaultFontFamily onto
 * TextStyle.Default. Overriding defaultFontFamily therefore changes every style that uses it. The
 * search hint style is the exception: it fixes its own font family and takes its sizes from
 * FontSize and LineHeight.
 */
package nl.pellatix.ui.compose.textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight
import nl.pellatix.ui.compose.AppColors

interface BrandTypographyBase {
    val defaultFontFamily: FontFamily get() = FontFamily.Default
    /**
     * plus merges this style over TextStyle.Default, so only colour and font family change and
     * every other attribute keeps its default value.
     */
    fun defaultTextStyle(appColors: AppColors): TextStyle = TextStyle.Default.plus(
        TextStyle(
            color = appColors.textPrimary,
            fontFamily = defaultFontFamily
        )
    )

    fun searchEmptyHintFontStyle(appColors: AppColors): TextStyle = TextStyle(
        color = appColors.searchEmptyViewHolderColor,
        fontSize = FontSize.x100,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x140,
    )

    fun sectionSubtitleFontStyle(appColors: AppColors): TextStyle = defaultTextStyle(appColors)

    /**
     * Starts from a fresh TextStyle rather than defaultTextStyle, so only the attributes listed
     * here are set, with the error colour in place of textPrimary.
     */
    fun pushBoxErrorStateFontStyle(appColor: AppColors): TextStyle = TextStyle(
        color = appColor.errorColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = defaultFontFamily,
        lineHeight = 16.9.sp,
    )

    /**
     * copy keeps colour and font family from the default style and changes only size and weight;
     * the action button style below differs only in weight, Medium instead of Light.
     */
    fun errorSnackBarTextStyle(appColor: AppColors): TextStyle = defaultTextStyle(appColor).copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
    )
    fun errorSnackBarActionButtonStyle(appColor: AppColors): TextStyle = defaultTextStyle(appColor).copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )

    fun toolbarMenuOptionsTextStyle(appColor: AppColors): TextStyle = defaultTextStyle(appColor)

    /**
     * The teaser styles share colour and font with the default. For example, the 16sp title gets
     * 20sp lines, while publish time and footer set line height equal to their font size.
     */
    fun timelinesTeaserTitle(appColor: AppColors): TextStyle = defaultTextStyle(appColor).copy(fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 20.sp)
    fun timelinesTeaserPublishTime(appColor: AppColors): TextStyle = defaultTextStyle(appColor).copy(fontSize = 13.sp, fontWeight = FontWeight.W300, lineHeight = 13.sp)
    fun timelinesTeaserFooter(appColor: AppColors): TextStyle = defaultTextStyle(appColor).copy(fontSize = 14.sp, fontWeight = FontWeight.W700, lineHeight = 14.sp)
}
