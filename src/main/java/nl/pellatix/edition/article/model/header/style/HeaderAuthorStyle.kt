/*
 * Picks the text style for an article header's author line from two inputs: the article's layout
 * type and its brand. Each public function dispatches on the ArticleType subtype to a private
 * helper. That helper switches on the brand and wraps the matching per-brand compact style in a
 * new ResponsiveTextStyle. Author and separator lookups follow the same two-step path but draw
 * from separate style families, so both tables must change together when a brand or type is added.
 * The functions hold no state, build a fresh style object on every call, and throw for a
 * Neutral-brand article.
 */
package nl.pellatix.edition.article.model.header.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Returns the style for the author names. The when has no else branch, so a new ArticleType
 * subtype will not compile here until it gets its own helper.
 */
fun ArticleType.toHeaderAuthorStyle(): ResponsiveTextStyle {
    return when (this) {
        is ArticleType.Basic -> toBasicAuthorStyle()
        is ArticleType.Column -> toColumnAuthorStyle()
        is ArticleType.Luxury -> toLuxuryAuthorStyle()
        is ArticleType.Overlay -> toOverlayAuthorStyle()
    }
}

/**
 * Returns the author separator style, which comes from the HeaderAuthorLink style families rather
 * than the HeaderAuthor ones used above. The branch order differs from toHeaderAuthorStyle but has
 * no effect, because each branch tests a different subtype.
 */
fun ArticleType.toHeaderAuthorSeparatorStyle(): ResponsiveTextStyle {
    return when (this) {
        is ArticleType.Basic -> toBasicAuthorSeparatorStyle()
        is ArticleType.Luxury -> toLuxuryAuthorSeparatorStyle()
        is ArticleType.Column -> toColumnAuthorSeparatorStyle()
        is ArticleType.Overlay -> toOverlayAuthorSeparatorStyle()
    }
}

/**
 * For example, a Basic article whose brand is Trouw yields
 * ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Trouw). Only the compact style is passed to
 * the constructor.
 */
private fun ArticleType.toBasicAuthorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorBasicStyleCompact.Volkskrant)
        // error throws IllegalStateException, so this is not a fallback. Callers must not request
        // author styling for a Neutral-brand article.
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author")
    }
}

/**
 * Uses the same brand table as toBasicAuthorStyle but draws from
 * HeaderAuthorLinkBasicStyleCompact, so both stay Basic-specific for every brand.
 */
private fun ArticleType.toBasicAuthorSeparatorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorLinkBasicStyleCompact.Volkskrant)
        // Throws like the author lookup does, so a Neutral article must skip the separator as well
        // as the names.
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author separator") // No authors
    }
}

/**
 * Every brand except Neutral has its own entry. With no else branch, adding an ArticleBrand value
 * breaks compilation here and in the other seven helpers until each one maps the new brand.
 */
private fun ArticleType.toLuxuryAuthorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorLuxuryStyleCompact.Volkskrant)
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author")
    }
}

/**
 * Luxury counterpart of toLuxuryAuthorStyle, drawing from HeaderAuthorLinkLuxuryStyleCompact. A
 * Luxury article for Humo gets HeaderAuthorLinkLuxuryStyleCompact.Humo.
 */
private fun ArticleType.toLuxuryAuthorSeparatorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorLinkLuxuryStyleCompact.Volkskrant)
        // Throws IllegalStateException for Neutral, just as every other helper in this file does.
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author separator") // No authors
    }
}

/**
 * Column layout. A Column article for Parool resolves through toHeaderAuthorStyle to
 * ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Parool).
 */
private fun ArticleType.toColumnAuthorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorColumnStyleCompact.Volkskrant)
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author")
    }
}

/**
 * Separator style for Column articles, taken from HeaderAuthorLinkColumnStyleCompact with the same
 * brand-to-entry pairing as toColumnAuthorStyle.
 */
private fun ArticleType.toColumnAuthorSeparatorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorLinkColumnStyleCompact.Volkskrant)
        // Throws for Neutral, so a Column article without a real brand cannot produce an author
        // line.
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author separator") // No authors
    }
}

/**
 * Overlay layout, drawing from HeaderAuthorOverlayStyleCompact. Overlay styling is chosen by
 * ArticleType alone, never by anything in the header content.
 */
private fun ArticleType.toOverlayAuthorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorOverlayStyleCompact.Volkskrant)
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author")
    }
}

/**
 * Overlay separator style from HeaderAuthorLinkOverlayStyleCompact. A Volkskrant Overlay article
 * gets HeaderAuthorLinkOverlayStyleCompact.Volkskrant.
 */
private fun ArticleType.toOverlayAuthorSeparatorStyle(): ResponsiveTextStyle {
    return when (this.brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderAuthorLinkOverlayStyleCompact.Volkskrant)
        // Neutral throws here too, so none of the eight helpers can return a style for a
        // Neutral-brand article.
        ArticleBrand.Neutral -> error("Neutral brand doesn't contain author separator") // No authors
    }
}
