/*
 * Picks the pair of compact and medium text styles used for review titles and review descriptions,
 * based on the brand of an ArticleType. Both functions switch on brand in a when expression with
 * no else branch, so they compile only while every brand value has a branch, and a new brand needs
 * an entry in each. Each branch builds a ResponsiveTextStyle from the member with the same brand
 * name in a compact and a medium style object; the compact title styles come from
 * ReviewTitleStyleCompact.
 */
package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Each call allocates a new ResponsiveTextStyle, but the TextStyle values inside it are the shared
 * object properties. For example, a Humo article gets the compact Humo style: family HM.neue at
 * FontSize.x300 and LineHeight.x125, bold.
 */
fun ArticleType.toReviewTitleStyle(): ResponsiveTextStyle =
    when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.DeMorgen,
            medium = ReviewTitleStyleMedium.DeMorgen,
        )
        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Humo,
            medium = ReviewTitleStyleMedium.Humo,
        )
        ArticleBrand.Libelle -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Libelle,
            medium = ReviewTitleStyleMedium.Libelle,
        )
        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Margriet,
            medium = ReviewTitleStyleMedium.Margriet,
        )
        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Parool,
            medium = ReviewTitleStyleMedium.Parool,
        )
        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Trouw,
            medium = ReviewTitleStyleMedium.Trouw,
        )
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Volkskrant,
            medium = ReviewTitleStyleMedium.Volkskrant,
        )
        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = ReviewTitleStyleCompact.Neutral,
            medium = ReviewTitleStyleMedium.Neutral,
        )
    }

/**
 * Uses the same brand-to-pair mapping as the title function but reads the ReviewDescriptionStyle
 * compact and medium objects instead; keep the branch names of both functions aligned when adding
 * a brand.
 */
fun ArticleType.toReviewDescriptionStyle(): ResponsiveTextStyle =
    when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.DeMorgen,
            medium = ReviewDescriptionStyleMedium.DeMorgen,
        )
        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Humo,
            medium = ReviewDescriptionStyleMedium.Humo,
        )
        ArticleBrand.Libelle -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Libelle,
            medium = ReviewDescriptionStyleMedium.Libelle,
        )
        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Margriet,
            medium = ReviewDescriptionStyleMedium.Margriet,
        )
        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Parool,
            medium = ReviewDescriptionStyleMedium.Parool,
        )
        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Trouw,
            medium = ReviewDescriptionStyleMedium.Trouw,
        )
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Volkskrant,
            medium = ReviewDescriptionStyleMedium.Volkskrant,
        )
        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = ReviewDescriptionStyleCompact.Neutral,
            medium = ReviewDescriptionStyleMedium.Neutral,
        )
    }
