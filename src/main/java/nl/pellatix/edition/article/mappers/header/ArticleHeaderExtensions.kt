/*
 * Holds shared pieces for mapping an article header: a dispatcher that picks a header mapper by
 * article type, a default spacer row, and brand-based spacing and alignment helpers. Each when
 * over an enum lists every value with no else branch, so adding a value forces a decision here.
 */
package nl.pellatix.edition.article.mappers.header

import androidx.compose.ui.unit.dp

import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.domain.model.ImageOverlayTextPositionHorizontal
import nl.pellatix.edition.article.mappers.header.mapper.ArticleHeaderBasicMapper
import nl.pellatix.edition.article.mappers.header.mapper.ArticleHeaderColumnMapper
import nl.pellatix.edition.article.mappers.header.mapper.ArticleHeaderLuxuryMapper
import nl.pellatix.edition.article.mappers.header.mapper.ArticleHeaderOverlayMapper
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderSpacerViewData
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * A single full-width spacer row, 30 dp on compact widths and 40 dp on medium ones.
 */
internal val defaultHeaderSpacerViewData = HeaderViewDataContent(
    rows = listOf(
        HeaderSpacerViewData(
            spacing = ResponsiveSpacing(
                compact = 30.dp,
                medium = 40.dp,
            ),
        ),
    ),
    alignment = HeaderItemHorizontalAlignment.FullWidth,
)

/**
 * Each ArticleType subtype gets its own mapper built from the same three inputs, and map() is
 * called on the chosen one. A new subtype needs both a mapper and a branch here.
 */
internal fun Header.toViewData(
    type: ArticleType,
    hasLiveBlog: Boolean,
): HeaderViewData = when (type) {
    is ArticleType.Basic -> ArticleHeaderBasicMapper(this, type, hasLiveBlog)
    is ArticleType.Luxury -> ArticleHeaderLuxuryMapper(this, type, hasLiveBlog)
    is ArticleType.Column -> ArticleHeaderColumnMapper(this, type, hasLiveBlog)
    is ArticleType.Overlay -> ArticleHeaderOverlayMapper(this, type, hasLiveBlog)
}.map()

/**
 * Returns the spacing token's raw dp number as a Float; for example, Parool gives
 * Spacing.x075.value.
 */
internal fun ArticleBrand.toRowHorizontalSpacing(): Float = when (this) {
    ArticleBrand.DeMorgen -> Spacing.x050.value
    ArticleBrand.Humo -> Spacing.x025.value
    ArticleBrand.Libelle -> Spacing.x100.value
    ArticleBrand.Margriet -> Spacing.x050.value
    ArticleBrand.Neutral -> Spacing.x050.value
    ArticleBrand.Parool -> Spacing.x075.value
    ArticleBrand.Trouw -> Spacing.x050.value
    ArticleBrand.Volkskrant -> Spacing.x050.value
}

/**
 * Only Humo aligns header items on their baseline.
 */
internal fun ArticleBrand.shouldBaseLineItems(): Boolean = this == ArticleBrand.Humo

/**
 * Maps the overlay's horizontal text position to a header alignment. A null or UNKNOWN position
 * keeps the caller's default.
 */
internal fun ImageOverlayTextPositionHorizontal?.toOverlayHeaderItemHorizontalAlignment(
    defaultAlignment: HeaderItemHorizontalAlignment,
): HeaderItemHorizontalAlignment = when (this) {
    null -> defaultAlignment
    ImageOverlayTextPositionHorizontal.LEFT -> HeaderItemHorizontalAlignment.Start
    ImageOverlayTextPositionHorizontal.RIGHT -> HeaderItemHorizontalAlignment.End
    ImageOverlayTextPositionHorizontal.CENTER -> HeaderItemHorizontalAlignment.Center
    ImageOverlayTextPositionHorizontal.UNKNOWN -> defaultAlignment
}
