/*
 * Maps a group block from the article domain model into GroupViewData for display, with styling
 * chosen per brand. The public toViewData converts each child block into a content item. It then
 * derives divider visibility, background style, foreground colour and spacings from the article
 * type's brand. Unknown child blocks are dropped, so the content list can be shorter than the
 * input. Each brand switch is an exhaustive when over ArticleBrand, so adding a brand fails to
 * compile until every helper handles it.
 */
package nl.pellatix.edition.article.mappers.blocks

import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.GroupChildBlock
import nl.pellatix.edition.article.mappers.toArticleLinkTextColor
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.GroupViewData
import nl.pellatix.edition.article.model.body.style.toGroupChapterHeaderStyle
import nl.pellatix.edition.article.model.body.style.toGroupParagraphStyle
import nl.pellatix.edition.article.model.body.style.toGroupSubHeaderStyle
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Content, divider, background and foreground colour take the whole type, while spacings are
 * chosen from the brand alone.
 */
fun Block.GroupBlock.toViewData(type: ArticleType): GroupViewData =
    GroupViewData(
        blockId = blockId,
        content = content.toViewData(type),
        displayHeaderDivider = displayHeaderDivider(type),
        backgroundStyle = toBackgroundStyle(type),
        foregroundColor = toForegroundColor(type),
        spacings = toSpacings(type.brand),
    )

/**
 * mapNotNull keeps the children's order and skips UnknownGroupBlock entries, so [paragraph,
 * unknown, sub header] yields two items. Each item wraps the child's HTML in a RawString. Its
 * style comes from the brand and its link colour from the type.
 */
private fun List<GroupChildBlock>.toViewData(type: ArticleType): List<GroupViewData.Content> = mapNotNull { block ->
    when (block) {
        is GroupChildBlock.ChapterHeaderInGroupBlock -> GroupViewData.Content.ChapterHeader(
            html = RawString(block.content),
            style = type.brand.toGroupChapterHeaderStyle(),
            linkTextColor = type.toArticleLinkTextColor(),
        )
        is GroupChildBlock.ParagraphInGroupBlock -> GroupViewData.Content.Paragraph(
            html = RawString(block.content),
            style = type.brand.toGroupParagraphStyle(),
            linkTextColor = type.toArticleLinkTextColor(),
        )
        is GroupChildBlock.SubHeaderInGroupBlock -> GroupViewData.Content.SubHeader(
            html = RawString(
                value = block.content,
                styling = if (type.shouldBeUppercase()) {
                    // Only sub headers get uppercase styling, and only for Libelle and Volkskrant.
                    // Chapter headers and paragraphs keep their text as given.
                    ViewDataString.StylingOptions.Uppercase
                } else {
                    ViewDataString.StylingOptions.None
                },
            ),
            style = type.brand.toGroupSubHeaderStyle(),
            linkTextColor = type.toArticleLinkTextColor(),
        )
        is GroupChildBlock.UnknownGroupBlock -> null
    }
}

/**
 * Only Volkskrant groups show a header divider; every other brand yields false.
 */
private fun displayHeaderDivider(type: ArticleType) = type.brand == ArticleBrand.Volkskrant

/**
 * One background style per brand, matched by name, except that Parool maps to HetParool.
 */
private fun toBackgroundStyle(type: ArticleType) = when (type.brand) {
    ArticleBrand.DeMorgen -> GroupViewData.BackgroundStyle.DeMorgen
    ArticleBrand.Humo -> GroupViewData.BackgroundStyle.Humo
    ArticleBrand.Libelle -> GroupViewData.BackgroundStyle.Libelle
    ArticleBrand.Margriet -> GroupViewData.BackgroundStyle.Margriet
    ArticleBrand.Neutral -> GroupViewData.BackgroundStyle.Neutral
    ArticleBrand.Parool -> GroupViewData.BackgroundStyle.HetParool
    ArticleBrand.Trouw -> GroupViewData.BackgroundStyle.Trouw
    ArticleBrand.Volkskrant -> GroupViewData.BackgroundStyle.Volkskrant
}

/**
 * The false brands are listed one by one instead of using else, so a new brand must be sorted into
 * one of the two groups before this compiles.
 */
private fun ArticleType.shouldBeUppercase() = when (brand) {
    ArticleBrand.Libelle, ArticleBrand.Volkskrant -> true
    ArticleBrand.DeMorgen,
    ArticleBrand.Humo,
    ArticleBrand.Margriet,
    ArticleBrand.Neutral,
    ArticleBrand.Parool,
    ArticleBrand.Trouw,
    -> false
}

/**
 * Trouw alone gets its own light and dark pair (endeavour500 light, endeavour200 dark). All other
 * brands share GroupViewData.defaultGroupForegroundColor.
 */
private fun toForegroundColor(type: ArticleType): ViewDataColor = when (type.brand) {
    ArticleBrand.Trouw -> RawColor(AppLightColors.endeavour500, AppDarkColors.endeavour200)
    ArticleBrand.DeMorgen,
    ArticleBrand.Humo,
    ArticleBrand.Libelle,
    ArticleBrand.Margriet,
    ArticleBrand.Neutral,
    ArticleBrand.Parool,
    ArticleBrand.Volkskrant,
    -> GroupViewData.defaultGroupForegroundColor
}

/**
 * Each brand gets a full set of paddings. Most brands pass two values, x400 and x500, to
 * ResponsiveSpacing for the bottom padding. Neutral and Trouw pass the single value x200.
 */
private fun toSpacings(brand: ArticleBrand) = when (brand) {
    ArticleBrand.DeMorgen -> GroupViewData.Spacings(
        topPadding = Spacing.x300,
        bottomPadding = ResponsiveSpacing(Spacing.x400, Spacing.x500),
        groupBottomPadding = Spacing.x050,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x400,
    )
    // Humo matches DeMorgen except that paragraphs get no bottom padding (x000).
    ArticleBrand.Humo -> GroupViewData.Spacings(
        topPadding = Spacing.x300,
        bottomPadding = ResponsiveSpacing(Spacing.x400, Spacing.x500),
        groupBottomPadding = Spacing.x050,
        paragraphBottomPadding = Spacing.x000,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x400,
    )
    // Libelle uses the same values as DeMorgen.
    ArticleBrand.Libelle -> GroupViewData.Spacings(
        topPadding = Spacing.x300,
        bottomPadding = ResponsiveSpacing(Spacing.x400, Spacing.x500),
        groupBottomPadding = Spacing.x050,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x400,
    )
    // Margriet has no top padding, and its sub headers take only x050 below them instead of x400.
    ArticleBrand.Margriet -> GroupViewData.Spacings(
        topPadding = Spacing.x000,
        bottomPadding = ResponsiveSpacing(Spacing.x400, Spacing.x500),
        groupBottomPadding = Spacing.x050,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x050,
    )
    // Neutral has no top padding and no sub header padding, and it uses the single-value bottom
    // padding.
    ArticleBrand.Neutral -> GroupViewData.Spacings(
        topPadding = Spacing.x000,
        bottomPadding = ResponsiveSpacing(Spacing.x200),
        groupBottomPadding = Spacing.x050,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x000,
    )
    ArticleBrand.Parool -> GroupViewData.Spacings(
        topPadding = Spacing.x150,
        bottomPadding = ResponsiveSpacing(Spacing.x400, Spacing.x500),
        groupBottomPadding = Spacing.x050,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x100,
    )
    // Trouw has the largest group bottom padding, x150, against x050 or x000 for the other brands.
    ArticleBrand.Trouw -> GroupViewData.Spacings(
        topPadding = Spacing.x300,
        bottomPadding = ResponsiveSpacing(Spacing.x200),
        groupBottomPadding = Spacing.x150,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x200,
        subHeaderBottomPadding = Spacing.x000,
    )
    // Volkskrant has no group bottom padding. It is the only brand with x250 below chapter
    // headers.
    ArticleBrand.Volkskrant -> GroupViewData.Spacings(
        topPadding = Spacing.x200,
        bottomPadding = ResponsiveSpacing(Spacing.x400, Spacing.x500),
        groupBottomPadding = Spacing.x000,
        paragraphBottomPadding = Spacing.x050,
        chapterHeaderBottomPadding = Spacing.x250,
        subHeaderBottomPadding = Spacing.x400,
    )
}
