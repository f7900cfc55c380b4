package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Picks the subheader style by brand; the when has no else, so a new ArticleBrand or ArticleType
 * fails to compile until it is mapped here.
 */
fun ArticleType.toSubHeaderStyle(): ResponsiveTextStyle {
    return when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.deMorgen,
            medium = SubHeaderStyleMedium.deMorgen,
        )
        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.humo,
            medium = SubHeaderStyleMedium.humo,
        )
        // Libelle is the only brand whose style depends on the article type: Luxury and Overlay
        // use the alternative style, Basic and Column the regular one.
        ArticleBrand.Libelle -> when (this) {
            is ArticleType.Basic, is ArticleType.Column -> ResponsiveTextStyle(
                compact = SubHeaderStyleCompact.libelle,
                medium = SubHeaderStyleMedium.libelle,
            )
            is ArticleType.Luxury, is ArticleType.Overlay -> ResponsiveTextStyle(
                compact = SubHeaderStyleCompact.libelleAlternative,
                medium = SubHeaderStyleMedium.libelleAlternative,
            )
        }
        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.margriet,
            medium = SubHeaderStyleMedium.margriet,
        )
        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.parool,
            medium = SubHeaderStyleMedium.parool,
        )
        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.trouw,
            medium = SubHeaderStyleMedium.trouw,
        )
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.volkskrant,
            medium = SubHeaderStyleMedium.volkskrant,
        )
        // Neutral passes only a compact style, so it relies on whatever ResponsiveTextStyle does
        // when medium is omitted.
        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.neutral,
        )
    }
}
