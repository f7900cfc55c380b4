/*
 * Turns an article Header and its ArticleType into the byline view data shown under an article
 * header, or null when there is no byline to show. toBylineViewData is the entry point. It sends
 * Basic.Uam articles to a source-brand byline and every other type to toAuthor. toAuthor picks a
 * variant by brand: Simple for some brands, Detailed with a label, an image credit and a divider
 * for Margriet and Libelle, and nothing for Neutral. The remaining private functions are pure
 * lookups of styling, color, date format and two-value responsive bottom spacing, keyed by brand
 * and type. Most of them are when expressions without an else branch, so a new brand or type must
 * be handled in each of them before the file compiles.
 */
package nl.pellatix.edition.article.mappers.header

import com.q42.tolbaaken.Tolbaaken
import nl.pellatix.common.dateformatter.DateTimeUtil
import nl.pellatix.edition.article.domain.model.Author
import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderBylineViewData
import nl.pellatix.edition.article.model.header.style.toHeaderAuthorSeparatorStyle
import nl.pellatix.edition.article.model.header.style.toHeaderAuthorStyle
import nl.pellatix.edition.article.model.header.style.toHeaderBylineLabelStyle
import nl.pellatix.edition.article.model.header.style.toHeaderDateStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ThemeColor
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString
import nl.pellatix.edition.viewdata.toViewData

/**
 * The when is exhaustive over the ArticleType subtypes, and only Basic.Uam takes the source-brand
 * path. Every other type goes through toAuthor, which can still return null, for example for the
 * Neutral brand.
 */
internal fun Header.toBylineViewData(type: ArticleType): HeaderBylineViewData? {
    return when (type) {
        is ArticleType.Basic.Default,
        is ArticleType.Basic.Advertorial -> toAuthor(this, type)
        is ArticleType.Basic.Uam -> toSourceBrand(this, type)
        is ArticleType.Overlay.Default,
        is ArticleType.Overlay.Opinion -> toAuthor(this, type)
        is ArticleType.Column -> toAuthor(this, type)
        is ArticleType.Luxury -> toAuthor(this, type)
    }
}

/**
 * Builds a SourceBrand byline from header.sourceBrand. A missing source brand is logged as a
 * warning and yields null, so the header shows no byline instead of failing.
 */
private fun toSourceBrand(header: Header, type: ArticleType): HeaderBylineViewData? {
    val source = header.sourceBrand
    return if (source == null) {
        Tolbaaken.warn("Trying to map a SourceBrand header Byline while sourceBrand is null")
        null
    } else {
        // This is the only path on which Neutral-branded articles get a byline, because toAuthor
        // returns null for that brand. It is therefore where the Neutral branches of the date
        // helpers take effect.
        HeaderBylineViewData.SourceBrand(
            date = toDateContentViewData(type, header.publicationDate),
            bottomSpacing = toBottomSpacing(type),
            brandLabel = StyleableViewDataString(
                source.displayName.toViewData(),
                type.toHeaderBylineLabelStyle()
            ),
            brandLogoUrl = source.logoUrl
        )
    }
}

/**
 * Simple carries only authors, date and spacing. Detailed also gets a localized author label, an
 * optional image credit and a bottom divider. Neutral gets no author byline at all, even though a
 * publication date exists.
 */
private fun toAuthor(header: Header, type: ArticleType): HeaderBylineViewData? {
    return when (type.brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Parool,
        ArticleBrand.Volkskrant,
        ArticleBrand.Humo,
        ArticleBrand.Trouw -> HeaderBylineViewData.Simple(
            authors = toAuthorsSimpleViewData(header.authors, type),
            date = toDateContentViewData(type, header.publicationDate),
            bottomSpacing = toBottomSpacing(type)
        )
        ArticleBrand.Margriet,
        ArticleBrand.Libelle -> HeaderBylineViewData.Detailed(
            authors = toAuthorsDetailedViewData(header.authors, type),
            date = toDateContentViewData(type, header.publicationDate),
            bottomSpacing = toBottomSpacing(type),
            imageCredit = header.image?.credits?.let { toImageCredit(it, type) },
            bottomDivider = toBottomDivider(type)
        )
        ArticleBrand.Neutral -> null
    }
}

/**
 * A null or empty author list gives null, so the author row is left out while the date is still
 * shown. The null label is what separates this from the detailed variant.
 */
private fun toAuthorsSimpleViewData(authors: List<Author>?, type: ArticleType): HeaderBylineViewData.Authors? {
    return if (!authors.isNullOrEmpty()) {
        HeaderBylineViewData.Authors(
            label = null,
            authors = authors.toAuthorViewData(type),
            authorColor = toAuthorColor(type.brand)
        )
    } else {
        null
    }
}

/**
 * Same as the simple variant except for the label, which comes from toStyledAuthorLabel and is
 * cased per toLabelStyling.
 */
private fun toAuthorsDetailedViewData(authors: List<Author>?, type: ArticleType): HeaderBylineViewData.Authors? {
    return if (!authors.isNullOrEmpty()) {
        HeaderBylineViewData.Authors(
            label = type.toStyledAuthorLabel(),
            authors = authors.toAuthorViewData(type),
            authorColor = toAuthorColor(type.brand)
        )
    } else {
        null
    }
}

/**
 * Every author entry carries both a "," separator and an "en" end separator, in the same order as
 * the input list. Which separator is shown between which names is not decided here.
 */
private fun List<Author>.toAuthorViewData(type: ArticleType): List<HeaderBylineViewData.ClickableContent> {
    return map { author ->
        HeaderBylineViewData.ClickableContent(
            author = StyleableViewDataString(
                RawString(
                    value = author.title,
                    styling = type.toAuthorStyling()
                ),
                style = type.toHeaderAuthorStyle()
            ),
            urlPath = author.urlPath,
            authorSeparator = type.createAuthorSeparator(","),
            authorEndSeparator = type.createAuthorSeparator("en")
        )
    }
}

/**
 * Separator text uses the author-name casing, so for DeMorgen both "," and "en" get Uppercase
 * styling, while their visual style comes from the separator style of the type.
 */
private fun ArticleType.createAuthorSeparator(separator: String): StyleableViewDataString {
    return StyleableViewDataString(
        text = RawString(
            value = separator,
            styling = toAuthorStyling()
        ),
        style = toHeaderAuthorSeparatorStyle()
    )
}

private fun ArticleType.toStyledAuthorLabel(): StyleableViewDataString {
    return StyleableViewDataString(
        ResourceString(R.string.ArticleDetail_author_text, styling = toLabelStyling()),
        style = toHeaderBylineLabelStyle()
    )
}

/**
 * Uppercase applies only to Libelle Basic.Default and any Libelle Overlay. Libelle Advertorial,
 * Uam, Column and Luxury, and every other brand, get None. Example: Libelle Overlay.Opinion gives
 * Uppercase, Libelle Basic.Advertorial gives None.
 */
private fun ArticleType.toLabelStyling(): ViewDataString.StylingOptions {
    return if (brand == ArticleBrand.Libelle &&
        (this is ArticleType.Basic.Default || this is ArticleType.Overlay)
    ) {
        ViewDataString.StylingOptions.Uppercase
    } else {
        ViewDataString.StylingOptions.None
    }
}

/**
 * Columns never show an image credit. Other types get a localized label cased like the author
 * label, plus the raw credit text styled exactly like an author name.
 */
private fun toImageCredit(credits: String, type: ArticleType): HeaderBylineViewData.Detailed.ImageCredit? {
    return when (type) {
        is ArticleType.Column -> null
        else -> HeaderBylineViewData.Detailed.ImageCredit(
            label = StyleableViewDataString(
                ResourceString(R.string.ArticleDetail_author_imageCredit, styling = type.toLabelStyling()),
                style = type.toHeaderBylineLabelStyle(),
            ),
            credit = StyleableViewDataString(
                RawString(
                    value = credits,
                    styling = type.toAuthorStyling()
                ),
                style = type.toHeaderAuthorStyle()
            )
        )
    }
}

/**
 * Columns always get day, month and year without a time. Other types drop the time only for
 * Libelle and Margriet. Example: Parool Basic.Default shows the time, Parool Column does not, and
 * Margriet Luxury does not.
 */
private fun toDateContentViewData(type: ArticleType, publicationDate: String): HeaderBylineViewData.DateContent {
    val brand = type.brand
    val dateTime = when (type) {
        is ArticleType.Column -> DateTimeUtil.toDayInMonthAndYear(publicationDate)
        else -> when (brand) {
            ArticleBrand.Libelle,
            ArticleBrand.Margriet -> DateTimeUtil.toDayInMonthAndYear(publicationDate)
            else -> DateTimeUtil.toDayInMonthAndYearWithTime(publicationDate)
        }
    }
    // Casing, text style and color of the date depend only on the brand, not on the article type.
    return HeaderBylineViewData.DateContent(
        text = RawString(value = dateTime, styling = toDateStyling(brand)),
        style = brand.toHeaderDateStyle(),
        color = toDateColor(brand)
    )
}

/**
 * Overlay articles use the same spacing pair for every brand. Basic, Column and Luxury delegate to
 * per-brand tables.
 */
private fun toBottomSpacing(type: ArticleType): ResponsiveSpacing {
    return when (type) {
        is ArticleType.Basic -> toBasicBottomSpacing(type)
        is ArticleType.Column -> toColumnBottomSpacing(type)
        is ArticleType.Luxury -> toLuxuryBottomSpacing(type)
        is ArticleType.Overlay -> ResponsiveSpacing(Spacing.x300, Spacing.x400)
    }
}

private fun toBasicBottomSpacing(type: ArticleType): ResponsiveSpacing {
    return when (type.brand) {
        ArticleBrand.DeMorgen -> ResponsiveSpacing(Spacing.x400, Spacing.x500)
        ArticleBrand.Humo -> ResponsiveSpacing(Spacing.x300, Spacing.x400)
        ArticleBrand.Libelle -> ResponsiveSpacing(Spacing.x400, Spacing.x500)
        ArticleBrand.Margriet -> ResponsiveSpacing(Spacing.x250, Spacing.x300)
        ArticleBrand.Parool -> ResponsiveSpacing(Spacing.x250, Spacing.x300)
        ArticleBrand.Volkskrant -> ResponsiveSpacing(Spacing.x250, Spacing.x300)
        ArticleBrand.Trouw -> ResponsiveSpacing(Spacing.x400, Spacing.x500)
        ArticleBrand.Neutral -> ResponsiveSpacing(Spacing.x250, Spacing.x300)
    }
}

private fun toLuxuryBottomSpacing(type: ArticleType): ResponsiveSpacing {
    return when (type.brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Parool,
        ArticleBrand.Volkskrant,
        ArticleBrand.Neutral -> ResponsiveSpacing(Spacing.x400, Spacing.x500)
        ArticleBrand.Margriet, ArticleBrand.Trouw -> ResponsiveSpacing(Spacing.x250, Spacing.x300)
        // Libelle luxury uses the single-argument ResponsiveSpacing form, unlike every other
        // branch in these tables.
        ArticleBrand.Libelle -> ResponsiveSpacing(Spacing.x400)
    }
}

/**
 * Columns share the second value x500 across all brands, and only the first value differs: x250 or
 * x400.
 */
private fun toColumnBottomSpacing(type: ArticleType): ResponsiveSpacing {
    return when (type.brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Parool,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        ArticleBrand.Neutral -> ResponsiveSpacing(Spacing.x250, Spacing.x500)
        ArticleBrand.Humo,
        ArticleBrand.Libelle,
        ArticleBrand.Margriet -> ResponsiveSpacing(Spacing.x400, Spacing.x500)
    }
}

/**
 * Applies to author names, separators and image-credit text, so these are uppercased together for
 * DeMorgen, Humo and Libelle.
 */
private fun ArticleType.toAuthorStyling(): ViewDataString.StylingOptions {
    return when (brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Libelle -> ViewDataString.StylingOptions.Uppercase
        ArticleBrand.Parool,
        ArticleBrand.Volkskrant,
        ArticleBrand.Margriet,
        ArticleBrand.Trouw,
        ArticleBrand.Neutral -> ViewDataString.StylingOptions.None
    }
}

/**
 * Unlike author casing, DeMorgen dates are not uppercased; only Humo and Libelle dates are.
 */
private fun toDateStyling(brand: ArticleBrand): ViewDataString.StylingOptions {
    return when (brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Volkskrant,
        ArticleBrand.Parool,
        ArticleBrand.Margriet,
        ArticleBrand.Trouw,
        ArticleBrand.Neutral -> ViewDataString.StylingOptions.None
        ArticleBrand.Humo,
        ArticleBrand.Libelle -> ViewDataString.StylingOptions.Uppercase
    }
}

/**
 * Fallback author color shared by every brand without its own color.
 */
private val defaultBylineAuthorColor =
    RawColor(light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000)

private fun toAuthorColor(brand: ArticleBrand): ViewDataColor {
    return when (brand) {
        // DeMorgen uses the same light-palette crimson for both the light and the dark theme.
        ArticleBrand.DeMorgen -> RawColor(
            light = AppLightColors.crimson600,
            dark = AppLightColors.crimson600
        )
        // Parool switches shade per theme: 600 for light and 500 from the dark palette.
        ArticleBrand.Parool -> RawColor(
            light = AppLightColors.alizaranCrimson600,
            dark = AppDarkColors.alizaranCrimson500
        )
        ArticleBrand.Volkskrant,
        ArticleBrand.Humo,
        ArticleBrand.Libelle,
        ArticleBrand.Margriet,
        ArticleBrand.Trouw,
        ArticleBrand.Neutral -> defaultBylineAuthorColor
    }
}

/**
 * Every brand except Neutral follows the theme foreground. Neutral gets fixed neutral_900 values,
 * which it reaches through the source-brand byline.
 */
private fun toDateColor(brand: ArticleBrand): ViewDataColor {
    return when (brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Parool,
        ArticleBrand.Volkskrant,
        ArticleBrand.Humo,
        ArticleBrand.Libelle,
        ArticleBrand.Margriet,
        ArticleBrand.Trouw -> ThemeColor.ForegroundPrimary
        ArticleBrand.Neutral -> RawColor(
            light = AppLightColors.neutral_900,
            dark = AppDarkColors.neutral_900
        )
    }
}

/**
 * This is called only when building the Detailed variant. Margriet always gets a plain line.
 * Libelle depends on type: slashes for Basic and Overlay, a luxury decorator for Luxury, and none
 * for Column.
 */
private fun toBottomDivider(type: ArticleType): HeaderBylineViewData.Detailed.BottomDivider {
    return when (type.brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Parool,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        ArticleBrand.Neutral -> HeaderBylineViewData.Detailed.BottomDivider.None
        ArticleBrand.Libelle -> when (type) {
            is ArticleType.Basic,
            is ArticleType.Overlay -> HeaderBylineViewData.Detailed.BottomDivider.Decorator(
                R.drawable.byline_bottom_divider_slashes,
                true
            )
            is ArticleType.Column -> HeaderBylineViewData.Detailed.BottomDivider.None
            is ArticleType.Luxury -> HeaderBylineViewData.Detailed.BottomDivider.Decorator(
                R.drawable.byline_bottom_divider_luxury,
                false
            )
        }
        ArticleBrand.Margriet -> HeaderBylineViewData.Detailed.BottomDivider.Line
    }
}
