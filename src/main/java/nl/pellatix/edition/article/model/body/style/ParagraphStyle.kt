/*
 * Maps an article's brand to its paragraph styles from ParagraphStyleCompact and
 * ParagraphStyleMedium, wrapped in a ResponsiveTextStyle.
 */
package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * The when is used as an expression with no else branch, so it must cover every ArticleBrand
 * value; adding a brand stops compilation until a branch is written here.
 */
internal fun ArticleType.toParagraphStyle(): ResponsiveTextStyle = when (brand) {
    ArticleBrand.DeMorgen -> ResponsiveTextStyle(
        ParagraphStyleCompact.DeMorgen,
        ParagraphStyleMedium.DeMorgen,
    )

    ArticleBrand.Humo -> ResponsiveTextStyle(
        ParagraphStyleCompact.Humo,
        ParagraphStyleMedium.Humo,
    )

    // Libelle is the only branch built from a single style; no ParagraphStyleMedium value is
    // passed for it.
    ArticleBrand.Libelle -> ResponsiveTextStyle(
        ParagraphStyleCompact.Libelle,
    )

    ArticleBrand.Margriet -> ResponsiveTextStyle(
        ParagraphStyleCompact.Margriet,
        ParagraphStyleMedium.Margriet,
    )

    ArticleBrand.Parool -> ResponsiveTextStyle(
        ParagraphStyleCompact.Parool,
        ParagraphStyleMedium.Parool,
    )

    ArticleBrand.Trouw -> ResponsiveTextStyle(
        ParagraphStyleCompact.Trouw,
        ParagraphStyleMedium.Trouw,
    )

    ArticleBrand.Volkskrant -> ResponsiveTextStyle(
        ParagraphStyleCompact.Volkskrant,
        ParagraphStyleMedium.Volkskrant,
    )

    ArticleBrand.Neutral -> ResponsiveTextStyle(
        ParagraphStyleCompact.Neutral,
        ParagraphStyleMedium.Neutral,
    )
}
