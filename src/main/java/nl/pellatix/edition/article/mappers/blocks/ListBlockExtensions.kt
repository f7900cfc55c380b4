/*
 * Turns a domain list block into `ListViewData` for display. Every visual choice comes from the
 * article type or its brand: ordered versus bulleted rendering, paragraph style, link and prefix
 * colors, and vertical spacing. The internal `toViewData` is the entry point and delegates each
 * field to a private helper. Every helper is a pure lookup with no shared state, so the same block
 * and type always give the same result.
 */
package nl.pellatix.edition.article.mappers.blocks

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.ListBlockListType
import nl.pellatix.edition.article.domain.model.ParagraphBlockInner
import nl.pellatix.edition.article.mappers.toArticleLinkTextColor
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.ListViewData
import nl.pellatix.edition.article.model.body.style.toListParagraphStyle
import nl.pellatix.edition.article.model.body.style.toOrderedListStyle
import nl.pellatix.edition.article.model.body.style.toUnorderedListIcon
import nl.pellatix.edition.article.model.body.style.toUnorderedListStyle
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor

internal fun Block.ListBlock.toViewData(type: ArticleType) =
    ListViewData(
        blockId = blockId,
        content = content.toViewData(type),
        type = this.listType.toViewData(type),
        verticalSpacing = type.toVerticalSpacing()
    )

/**
 * `UNKNOWN` is grouped with `UNORDERED`, so an unrecognised list type still renders as a bulleted
 * list with the brand's icon and style instead of failing.
 */
private fun ListBlockListType.toViewData(articleType: ArticleType) =
    when (this) {
        ListBlockListType.ORDERED -> ListViewData.Type.Ordered(
            style = articleType.brand.toOrderedListStyle(),
        )
        ListBlockListType.UNORDERED,
        ListBlockListType.UNKNOWN -> ListViewData.Type.Unordered(
            icon = articleType.brand.toUnorderedListIcon(),
            style = articleType.brand.toUnorderedListStyle(),
        )
    }

/**
 * Parool lists get zero vertical spacing (`x000`); every other brand gets `x150`.
 */
private fun ArticleType.toVerticalSpacing(): Dp {
    return when (this.brand) {
        ArticleBrand.Parool -> Spacing.x000
        else -> Spacing.x150
    }
}

/**
 * Each paragraph maps to one `Content` entry that keeps its HTML unchanged. Style, link color and
 * prefix color depend only on the article type, so they are identical for every item. An empty
 * paragraph list gives empty content.
 */
private fun List<ParagraphBlockInner>.toViewData(articleType: ArticleType) =
    map { paragraphBlockInner ->
        ListViewData.Content(
            html = paragraphBlockInner.content,
            style = articleType.toListParagraphStyle(),
            linkTextColor = articleType.toArticleLinkTextColor(),
            prefixColor = articleType.brand.toListPrefixColor()
        )
    }

/**
 * Only Margriet and Libelle get a brand-specific prefix color with separate light and dark values;
 * all other brands share the list's default prefix color.
 */
private fun ArticleBrand.toListPrefixColor(): ViewDataColor =
    when (this) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Parool,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        ArticleBrand.Neutral -> ListViewData.defaultListItemPrefixColor
        ArticleBrand.Margriet -> RawColor(
            light = AppLightColors.tradewind800,
            dark = AppDarkColors.tradewind800
        )
        ArticleBrand.Libelle -> RawColor(
            light = AppLightColors.redDamask600,
            dark = AppDarkColors.redDamask600
        )
    }
