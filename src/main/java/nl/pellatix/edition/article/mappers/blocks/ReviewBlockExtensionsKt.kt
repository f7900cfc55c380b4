/*
 * Converts a review block from the article domain into review view data, choosing the background,
 * title casing, empty-star drawable and colours from the article type's brand. The public
 * toViewData is the only entry point, and each private helper derives one field from the brand
 * alone. The title and description text styles come from shared per-type style extensions. None of
 * the brand switches has an else branch, so adding a brand forces a choice in each of them at
 * compile time.
 */
package nl.pellatix.edition.article.mappers.blocks

import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.ReviewViewData
import nl.pellatix.edition.article.model.body.style.toReviewDescriptionStyle
import nl.pellatix.edition.article.model.body.style.toReviewTitleStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor

/**
 * Rating, title, description and blockId pass through unchanged. The filled star is always
 * article_rating_star, and only the empty-star drawable varies by brand.
 */
internal fun Block.ReviewBlock.toViewData(
    type: ArticleType
): ReviewViewData {
    return ReviewViewData(
        blockId = blockId,
        backgroundStyle = toReviewBackgroundStyle(type),
        description = description,
        descriptionStyle = type.toReviewDescriptionStyle(),
        isTitleUppercase = shouldTitleBeUppercase(type),
        rating = rating,
        title = title,
        titleStyle = type.toReviewTitleStyle(),
        ratingStarRes = R.drawable.article_rating_star,
        ratingEmptyStarRes = toReviewEmptyStartRes(type),
        colors = type.toColors(),
    )
}

/**
 * Only Volkskrant gets an uppercase review title, and every other brand keeps the text as written.
 */
private fun shouldTitleBeUppercase(
    type: ArticleType
): Boolean = type.brand == ArticleBrand.Volkskrant

/**
 * DeMorgen, Humo and Parool each get their own background style, and the remaining five brands
 * share Simple.
 */
private fun toReviewBackgroundStyle(
    type: ArticleType
): ReviewViewData.BackgroundStyle = when (type.brand) {
    ArticleBrand.DeMorgen -> ReviewViewData.BackgroundStyle.DeMorgen
    ArticleBrand.Humo -> ReviewViewData.BackgroundStyle.Humo
    ArticleBrand.Parool -> ReviewViewData.BackgroundStyle.HetParool
    ArticleBrand.Volkskrant,
    ArticleBrand.Libelle,
    ArticleBrand.Margriet,
    ArticleBrand.Trouw,
    ArticleBrand.Neutral -> ReviewViewData.BackgroundStyle.Simple
}

/**
 * Libelle alone gets a separate empty-star drawable. Every other brand reuses the filled star
 * drawable for empty positions.
 */
private fun toReviewEmptyStartRes(
    type: ArticleType
): Int = if (type.brand == ArticleBrand.Libelle) {
    R.drawable.article_rating_empty_star
} else {
    R.drawable.article_rating_star
}

/**
 * The first four brands get the default ReviewColorViewData. The others override only the named
 * fields and keep the defaults for the rest: Libelle sets four fields, Humo and Margriet only the
 * filled star, and Trouw only the border. Libelle's light and dark shades differ for the outline
 * (contessa200 in light, contessa100 in dark) and for the background (neutral_600 in light,
 * neutral_700 in dark).
 */
private fun ArticleType.toColors(): ReviewViewData.ReviewColorViewData = when (brand) {
    ArticleBrand.DeMorgen,
    ArticleBrand.Parool,
    ArticleBrand.Volkskrant,
    ArticleBrand.Neutral -> ReviewViewData.ReviewColorViewData()
    ArticleBrand.Humo -> ReviewViewData.ReviewColorViewData(
        starFilledColor = RawColor(
            light = AppLightColors.torchRed500,
            dark = AppDarkColors.torchRed500
        ),
    )
    ArticleBrand.Libelle -> ReviewViewData.ReviewColorViewData(
        starOutlineColor = RawColor(
            light = AppLightColors.contessa200,
            dark = AppDarkColors.contessa100
        ),
        borderColor = RawColor(
            light = AppLightColors.neutral_1000,
            dark = AppDarkColors.neutral_1000
        ),
        starFilledColor = RawColor(
            light = AppLightColors.redDamask600,
            dark = AppDarkColors.redDamask600
        ),
        backgroundColor = RawColor(
            light = AppLightColors.neutral_600,
            dark = AppDarkColors.neutral_700
        ),
    )
    ArticleBrand.Margriet -> ReviewViewData.ReviewColorViewData(
        starFilledColor = RawColor(
            light = AppLightColors.tradewind800,
            dark = AppDarkColors.tradewind800
        ),
    )
    ArticleBrand.Trouw -> ReviewViewData.ReviewColorViewData(
        borderColor = RawColor(
            light = AppLightColors.neutral_1000,
            dark = AppDarkColors.neutral_1000
        ),
    )
}
