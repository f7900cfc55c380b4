/*
 * Builds the view data for the live blog button that loads older moments, storing the given state
 * together with the caller's block id. The border colour and corner radius are chosen per brand.
 * The title is a fixed string resource, and its text style comes from a shared per-type extension.
 * The private toCornerRadius here repeats the values of the one in the new-moments mapper file.
 * Because both are file-private they do not clash, but changing one does not change the other.
 */
package nl.pellatix.edition.article.mappers.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.article.model.button.style.toLiveBlogLoadMomentsButtonTitleStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * The receiver state is stored as it is. The blockId comes from the caller rather than from the
 * state.
 */
internal fun LiveBlogViewData.LiveBlogLoadOldMomentsButtonState.toViewData(
    blockId: String,
    type: ArticleType
) = LiveBlogViewData.LiveBlogLoadOldMomentsButtonViewData(
    blockId = blockId,
    state = this,
    borderColor = type.toLiveBlockLoadOldMomentsButtonBorderColor(),
    cornerRadius = type.toCornerRadius(),
    title = toTitleStyled(),
    titleTextStyle = type.toLiveBlogLoadMomentsButtonTitleStyle(),
)

@Suppress("DestructuringWrongName")
private fun ArticleType.toLiveBlockLoadOldMomentsButtonBorderColor(): ViewDataColor {
    return when (brand) {
        ArticleBrand.Neutral -> RawColor(
            light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000
        )
        ArticleBrand.DeMorgen -> RawColor(
            light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000
        )
        ArticleBrand.Humo -> RawColor(
            light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000
        )
        ArticleBrand.Libelle -> RawColor(
            light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000
        )
        ArticleBrand.Margriet -> RawColor(
            light = AppLightColors.neutral_400, dark = AppDarkColors.neutral_400
        )
        ArticleBrand.Parool -> RawColor(
            light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000
        )
        ArticleBrand.Trouw -> RawColor(
            light = AppLightColors.neutral_500, dark = AppDarkColors.neutral_500
        )
        ArticleBrand.Volkskrant -> RawColor(
            light = AppLightColors.neutral_500, dark = AppDarkColors.neutral_500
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
 * This resource takes no format arguments, unlike the newer-moments title.
 */
private fun toTitleStyled(): ViewDataString = ResourceString(
    id = R.string.ArticleDetail_LiveBlogBlock_ShowOlderMoments,
    styling = ViewDataString.StylingOptions.None,
)
