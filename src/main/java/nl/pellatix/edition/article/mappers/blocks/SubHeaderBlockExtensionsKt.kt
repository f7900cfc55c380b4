/*
 * Maps a subheader block to view data by wrapping its HTML content in a RawString whose styling
 * flag asks for uppercase for certain type and brand pairs. The text style and link colour come
 * from shared per-type extensions.
 */
package nl.pellatix.edition.article.mappers.blocks

import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.mappers.toArticleLinkTextColor
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.SubHeaderViewData
import nl.pellatix.edition.article.model.body.style.toSubHeaderStyle
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * The content string is never altered here, and uppercase is requested only through the styling
 * option.
 */
internal fun Block.SubHeaderBlock.toViewData(
    type: ArticleType
): SubHeaderViewData = SubHeaderViewData(
    blockId = blockId,
    html = RawString(
        value = content,
        styling = if (type.shouldUppercaseSubHeader()) {
            ViewDataString.StylingOptions.Uppercase
        } else {
            ViewDataString.StylingOptions.None
        }
    ),
    style = type.toSubHeaderStyle(),
    linkTextColor = type.toArticleLinkTextColor(),
)

// Whether the subheader text is shown in all caps for this article type and brand.
private fun ArticleType.shouldUppercaseSubHeader(): Boolean = when (this) {
    is ArticleType.Basic, is ArticleType.Column -> {
        // Basic and Column articles uppercase the subheader for Libelle and DeMorgen.
        brand == ArticleBrand.Libelle || brand == ArticleBrand.DeMorgen
    }
    is ArticleType.Luxury, is ArticleType.Overlay -> {
        // Luxury and Overlay articles uppercase it only for DeMorgen, so a Libelle Luxury article
        // keeps normal case.
        brand == ArticleBrand.DeMorgen
    }
}
