/*
 * Maps an article's brand to the responsive text styles for the three parts of a quote: the quote
 * text, its author line and its organisation line. Each function switches on ArticleType.brand and
 * wraps per-brand TextStyle constants from the style objects in a new ResponsiveTextStyle on every
 * call. The functions share no state and can be called in any order.
 */
package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Quote text is the only part given a medium style, and every brand except Parool passes both a
 * compact and a medium TextStyle. The when has no else branch, so adding a brand to ArticleBrand
 * stops this from compiling until a branch is added here.
 */
fun ArticleType.toQuoteStyle(): ResponsiveTextStyle =
    when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(compact = QuoteStyleCompact.DeMorgen, medium = QuoteStyleMedium.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(compact = QuoteStyleCompact.Humo, medium = QuoteStyleMedium.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(compact = QuoteStyleCompact.Libelle, medium = QuoteStyleMedium.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(compact = QuoteStyleCompact.Margriet, medium = QuoteStyleMedium.Margriet)
        // Parool has no medium variant for quotes
        ArticleBrand.Parool -> ResponsiveTextStyle(compact = QuoteStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(compact = QuoteStyleCompact.Trouw, medium = QuoteStyleMedium.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(compact = QuoteStyleCompact.Volkskrant, medium = QuoteStyleMedium.Volkskrant)
        ArticleBrand.Neutral -> ResponsiveTextStyle(compact = QuoteStyleCompact.Neutral, medium = QuoteStyleMedium.Neutral)
    }

/**
 * Author lines pass only a compact style for every brand, so any wider size class gets whatever
 * ResponsiveTextStyle does when medium is left out.
 */
fun ArticleType.toQuoteAuthorStyle(): ResponsiveTextStyle =
    when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Volkskrant)
        ArticleBrand.Neutral -> ResponsiveTextStyle(compact = QuoteAuthorStyleCompact.Neutral)
    }

/**
 * Each branch reads the constant named after its brand, here from QuoteOrganisationStyleCompact.
 * Renaming a brand in ArticleBrand therefore needs matching renames in every style object used
 * above.
 */
fun ArticleType.toQuoteOrganisationStyle(): ResponsiveTextStyle =
    when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Volkskrant)
        ArticleBrand.Neutral -> ResponsiveTextStyle(compact = QuoteOrganisationStyleCompact.Neutral)
    }
