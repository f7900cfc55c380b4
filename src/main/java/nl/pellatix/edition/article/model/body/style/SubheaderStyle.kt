/*
 * Picks the sub-header text style for an article from its brand, pairing a compact and a medium
 * style from SubHeaderStyleCompact and SubHeaderStyleMedium. Libelle is the only brand where the
 * article subtype also changes the result.
 */
package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

fun ArticleType.toSubHeaderStyle(): ResponsiveTextStyle {
    // With no else branch, any new brand value makes this expression fail to compile until it is
    // given a mapping here.
    return when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.DeMorgen,
            medium = SubHeaderStyleMedium.DeMorgen,
        )
        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.Humo,
            medium = SubHeaderStyleMedium.Humo,
        )
        // Basic and Column get the regular Libelle pair, and Luxury and Overlay get the
        // alternative pair. This inner when also has no else, so each new ArticleType subtype must
        // be placed in one group.
        ArticleBrand.Libelle -> when (this) {
            is ArticleType.Basic, is ArticleType.Column -> ResponsiveTextStyle(
                compact = SubHeaderStyleCompact.Libelle,
                medium = SubHeaderStyleMedium.Libelle,
            )
            is ArticleType.Luxury, is ArticleType.Overlay -> ResponsiveTextStyle(
                compact = SubHeaderStyleCompact.LibelleAlternative,
                medium = SubHeaderStyleMedium.LibelleAlternative,
            )
        }
        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.Margriet,
            medium = SubHeaderStyleMedium.Margriet,
        )
        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.Parool,
            medium = SubHeaderStyleMedium.Parool,
        )
        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.Trouw,
            medium = SubHeaderStyleMedium.Trouw,
        )
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.Volkskrant,
            medium = SubHeaderStyleMedium.Volkskrant,
        )
        // Neutral passes only a compact style, so the medium value is whatever ResponsiveTextStyle
        // uses when that argument is omitted.
        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = SubHeaderStyleCompact.Neutral,
        )
    }
}
