/*
 * Builds the view data for the live blog button that offers newer moments. It copies the moment
 * count into its own view model and picks the background colour and corner radius from the article
 * brand. The amount is used twice: once inside the copied count and once as the format argument of
 * the title string. The title colour is white in both themes for every brand, and the text style
 * comes from the same shared extension as the older-moments button.
 */
package nl.pellatix.edition.article.mappers.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.article.domain.model.LiveBlogNewMomentsCount
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.button.LiveBlogButtonViewData
import nl.pellatix.edition.article.model.button.MomentsCountViewData
import nl.pellatix.edition.article.model.button.style.toLiveBlogLoadMomentsButtonTitleStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * LiveBlogNewMomentsButtonMapper calls this with a type built from the Basic style, and isLoading
 * passes through untouched. For example, an amount of 3 yields MomentsCountViewData(amount = 3, …)
 * and a title resource with args [3].
 */
internal fun toViewData(
    type: ArticleType,
    isLoading: Boolean,
    momentsCount: LiveBlogNewMomentsCount,
): LiveBlogButtonViewData = LiveBlogButtonViewData(
    momentsCount = momentsCount.toViewData(),
    isLoading = isLoading,
    backgroundColor = type.toLiveBlockNewMomentsCountBackgroundColor(),
    cornerRadius = type.toCornerRadius(),
    title = toTitleStyled(momentsCount.amount),
    titleTextStyle = type.toLiveBlogLoadMomentsButtonTitleStyle(),
    titleColor = toTitleColor(),
)

/**
 * A field-by-field copy of amount, liveBlogId and dateTime.
 */
private fun LiveBlogNewMomentsCount.toViewData(): MomentsCountViewData = MomentsCountViewData(
    amount = amount,
    liveBlogId = liveBlogId,
    dateTime = dateTime,
)

@Suppress("DestructuringWrongName")
private fun ArticleType.toLiveBlockNewMomentsCountBackgroundColor(): ViewDataColor {
    return when (brand) {
        ArticleBrand.Neutral -> RawColor(
            light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000
        )
        ArticleBrand.DeMorgen -> RawColor(
            light = AppLightColors.crimson600, dark = AppDarkColors.crimson500
        )
        ArticleBrand.Humo -> RawColor(
            light = AppLightColors.torchRed500, dark = AppDarkColors.torchRed500
        )
        ArticleBrand.Libelle -> RawColor(
            light = AppLightColors.redDamask600, dark = AppDarkColors.redDamask500
        )
        ArticleBrand.Margriet -> RawColor(
            light = AppLightColors.tradewind700, dark = AppDarkColors.tradewind300
        )
        ArticleBrand.Parool -> RawColor(
            light = AppLightColors.alizaranCrimson600, dark = AppDarkColors.alizaranCrimson500
        )
        ArticleBrand.Trouw -> RawColor(
            light = AppLightColors.endeavour500, dark = AppDarkColors.endeavour600
        )
        ArticleBrand.Volkskrant -> RawColor(
            light = AppLightColors.cerulean500, dark = AppDarkColors.cerulean600
        )
    }
}

@Suppress("DestructuringWrongName")
private fun ArticleType.toCornerRadius(): Dp {
    return when (brand) {
        ArticleBrand.Neutral -> 0.dp
        ArticleBrand.DeMorgen -> 0.dp
        ArticleBrand.Humo -> 48.dp
        ArticleBrand.Libelle -> 0.dp
        ArticleBrand.Margriet -> 8.dp
        ArticleBrand.Parool -> 0.dp
        ArticleBrand.Trouw -> 48.dp
        ArticleBrand.Volkskrant -> 48.dp
    }
}

/**
 * The amount is the single format argument, and a count of zero is formatted like any other value.
 */
private fun toTitleStyled(amount: Int): ViewDataString = ResourceString(
    id = R.string.ArticleDetail_LiveBlogBlock_ShowNewerMoments_WithParameters,
    args = listOf(amount),
    styling = ViewDataString.StylingOptions.None,
)

/**
 * The same white is used in light and dark for every brand.
 */
private fun toTitleColor(): ViewDataColor = RawColor(
    light = Color.White,
    dark = Color.White,
)
