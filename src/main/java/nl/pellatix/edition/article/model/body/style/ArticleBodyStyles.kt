/*
 * Chooses the text styles, icons and shapes for body lists, photo captions and live blogs, each
 * keyed on the article's brand. List and caption styles come from per-brand style objects wrapped
 * in ResponsiveTextStyle. Live blog parts reuse the chapter header, header date and group sub
 * header styles, so they match the rest of the article. The whens over the brand have no else, so
 * a new ArticleBrand stops this from compiling until it gets a style in each.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import nl.pellatix.edition.R
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.style.toHeaderDateStyle
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataString

/** List items are set in the article's paragraph style. */
internal fun ArticleType.toListParagraphStyle(): ResponsiveTextStyle = toParagraphStyle()

/**
 * Only a compact style goes into ResponsiveTextStyle here. The photo styles below pass a compact
 * and a medium style.
 */
internal fun ArticleBrand.toOrderedListStyle(): ResponsiveTextStyle = ResponsiveTextStyle(
    when (this) {
        ArticleBrand.DeMorgen -> OrderedListStyleCompact.DeMorgen
        ArticleBrand.Humo -> OrderedListStyleCompact.Humo
        ArticleBrand.Libelle -> OrderedListStyleCompact.Libelle
        ArticleBrand.Margriet -> OrderedListStyleCompact.Margriet
        ArticleBrand.Parool -> OrderedListStyleCompact.Parool
        ArticleBrand.Trouw -> OrderedListStyleCompact.Trouw
        ArticleBrand.Volkskrant -> OrderedListStyleCompact.Volkskrant
        ArticleBrand.Neutral -> OrderedListStyleCompact.Neutral
    },
)

/**
 * The unordered list objects use lower-case member names, unlike the ordered ones, so match them
 * by case when adding a brand.
 */
internal fun ArticleBrand.toUnorderedListStyle(): ResponsiveTextStyle = ResponsiveTextStyle(
    when (this) {
        ArticleBrand.DeMorgen -> UnorderedListStyleCompact.deMorgen
        ArticleBrand.Humo -> UnorderedListStyleCompact.humo
        ArticleBrand.Libelle -> UnorderedListStyleCompact.libelle
        ArticleBrand.Margriet -> UnorderedListStyleCompact.margriet
        ArticleBrand.Parool -> UnorderedListStyleCompact.parool
        ArticleBrand.Trouw -> UnorderedListStyleCompact.trouw
        ArticleBrand.Volkskrant -> UnorderedListStyleCompact.volkskrant
        ArticleBrand.Neutral -> UnorderedListStyleCompact.neutral
    },
)

/** The bullet in front of an unordered list item. */
internal fun ArticleBrand.toUnorderedListIcon(): String = "•"

/**
 * Picks by brand alone, though the receiver is the ArticleType. Each branch pairs the compact and
 * medium caption styles of the same brand.
 */
internal fun ArticleType.toPhotoDescriptionStyle(): ResponsiveTextStyle = when (brand) {
    ArticleBrand.DeMorgen -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.DeMorgen, PhotoDescriptionStyleMedium.DeMorgen)
    ArticleBrand.Humo -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Humo, PhotoDescriptionStyleMedium.Humo)
    ArticleBrand.Libelle -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Libelle, PhotoDescriptionStyleMedium.Libelle)
    ArticleBrand.Margriet -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Margriet, PhotoDescriptionStyleMedium.Margriet)
    ArticleBrand.Parool -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Parool, PhotoDescriptionStyleMedium.Parool)
    ArticleBrand.Trouw -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Trouw, PhotoDescriptionStyleMedium.Trouw)
    ArticleBrand.Volkskrant -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Volkskrant, PhotoDescriptionStyleMedium.Volkskrant)
    // Example: a Neutral article gets the Neutral compact style and the Neutral medium style.
    ArticleBrand.Neutral -> ResponsiveTextStyle(PhotoDescriptionStyleCompact.Neutral, PhotoDescriptionStyleMedium.Neutral)
}

/**
 * Uses the same pairing as the description style, for the photo's source line.
 */
internal fun ArticleType.toPhotoSourceStyle(): ResponsiveTextStyle = when (brand) {
    ArticleBrand.DeMorgen -> ResponsiveTextStyle(PhotoSourceStyleCompact.DeMorgen, PhotoSourceStyleMedium.DeMorgen)
    ArticleBrand.Humo -> ResponsiveTextStyle(PhotoSourceStyleCompact.Humo, PhotoSourceStyleMedium.Humo)
    ArticleBrand.Libelle -> ResponsiveTextStyle(PhotoSourceStyleCompact.Libelle, PhotoSourceStyleMedium.Libelle)
    ArticleBrand.Margriet -> ResponsiveTextStyle(PhotoSourceStyleCompact.Margriet, PhotoSourceStyleMedium.Margriet)
    ArticleBrand.Parool -> ResponsiveTextStyle(PhotoSourceStyleCompact.Parool, PhotoSourceStyleMedium.Parool)
    ArticleBrand.Trouw -> ResponsiveTextStyle(PhotoSourceStyleCompact.Trouw, PhotoSourceStyleMedium.Trouw)
    ArticleBrand.Volkskrant -> ResponsiveTextStyle(PhotoSourceStyleCompact.Volkskrant, PhotoSourceStyleMedium.Volkskrant)
    ArticleBrand.Neutral -> ResponsiveTextStyle(PhotoSourceStyleCompact.Neutral, PhotoSourceStyleMedium.Neutral)
}

/** Only Parool puts an icon before a photo's credit. */
@DrawableRes
internal fun ArticleType.toPhotoCreditLeadIcon(): Int? =
    if (brand == ArticleBrand.Parool) R.drawable.photo_description_lead_icon else null

/** The live blog's title reads like a chapter header, in capitals. */
internal fun ArticleBrand.toLiveBlogBlockTitleStyle(): ResponsiveTextStyle = toChapterHeaderStyle()

/**
 * Returns Uppercase for every brand.
 */
internal fun ArticleBrand.toLiveBlogBlockTitleStylingOptions(): ViewDataString.StylingOptions =
    ViewDataString.StylingOptions.Uppercase

/** A moment's time is set like the header's publication date. */
internal fun ArticleBrand.toLiveBlogMomentDateTimeStyle(): ResponsiveTextStyle = toHeaderDateStyle()

/**
 * Returns None, so the moment's time gets no extra styling, for every brand.
 */
internal fun ArticleBrand.toLiveBlogMomentDateTimeStylingOptions(): ViewDataString.StylingOptions =
    ViewDataString.StylingOptions.None

/** The marker on the time line in front of each moment. */
internal fun ArticleBrand.toLiveBlogMomentMarkerShape(): Shape = CircleShape

/**
 * A moment's title takes the brand's group sub header style.
 */
internal fun ArticleBrand.toLiveBlogMomentTitleStyle(): ResponsiveTextStyle = toGroupSubHeaderStyle()
