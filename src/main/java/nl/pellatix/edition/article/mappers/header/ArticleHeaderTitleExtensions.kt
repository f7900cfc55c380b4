/*
 * Builds the title row of an article header, where the uppercase styling, the bottom divider and
 * the bottom spacing are all chosen from the article type and its brand. The public mapper returns
 * null when the header has no title. Otherwise it combines the results of three private
 * ArticleType extensions with a text style and a foreground color, which it gets by passing the
 * same type to helpers outside this file.
 */
package nl.pellatix.edition.article.mappers.header

import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.model.ArticleBrand.DeMorgen
import nl.pellatix.edition.article.model.ArticleBrand.Humo
import nl.pellatix.edition.article.model.ArticleBrand.Libelle
import nl.pellatix.edition.article.model.ArticleBrand.Margriet
import nl.pellatix.edition.article.model.ArticleBrand.Neutral
import nl.pellatix.edition.article.model.ArticleBrand.Parool
import nl.pellatix.edition.article.model.ArticleBrand.Trouw
import nl.pellatix.edition.article.model.ArticleBrand.Volkskrant
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.ArticleType.Basic
import nl.pellatix.edition.article.model.ArticleType.Column
import nl.pellatix.edition.article.model.ArticleType.Luxury
import nl.pellatix.edition.article.model.ArticleType.Overlay
import nl.pellatix.edition.article.model.header.HeaderTitleViewData
import nl.pellatix.edition.article.model.header.style.toHeaderTitleStyle
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.dimensions.Spacing.x250
import nl.pellatix.edition.ui.components.system.dimensions.Spacing.x300
import nl.pellatix.edition.ui.components.system.dimensions.Spacing.x400
import nl.pellatix.edition.ui.components.system.dimensions.Spacing.x500
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * The let on title makes the result null when there is no title, so callers that wrap it in
 * listOfNotNull get an empty row. forceTitleBold is passed only to the text style helper.
 */
internal fun Header.toTitleLabelViewData(type: ArticleType, forceTitleBold: Boolean = false): HeaderTitleViewData? = title?.let {
    HeaderTitleViewData(
        text = RawString(
            value = it,
            styling = when (type.toUppercase()) {
                true -> ViewDataString.StylingOptions.Uppercase
                false -> ViewDataString.StylingOptions.None
            },
        ),
        textStyle = type.toHeaderTitleStyle(forceTitleBold),
        bottomDivider = type.toBottomDivider(),
        bottomSpacing = type.toBottomSpacing(),
        foregroundColor = applyOverlayColorIfNeeded(type)
    )
}

/**
 * Uppercase applies only when the brand is Libelle and the type is Luxury or an opinion overlay.
 * For example, Luxury with Trouw gives false, so the styling is None.
 */
private fun ArticleType.toUppercase(): Boolean = (this is Luxury || this is Overlay.Opinion) && brand == Libelle

/**
 * A divider is drawn only under Column titles of Trouw or Libelle. Every other type and brand pair
 * gets false.
 */
private fun ArticleType.toBottomDivider(): Boolean = this is Column && brand in listOf(Trouw, Libelle)

/**
 * The nested when expressions are exhaustive over type and brand, so adding a type or brand will
 * not compile until a spacing is chosen here. For example, Basic with Humo gives compact x300 and
 * medium x400.
 */
private fun ArticleType.toBottomSpacing(): ResponsiveSpacing = when (this) {
    is Basic -> when (brand) {
        Humo -> ResponsiveSpacing(
            compact = x300,
            medium = x400
        )
        DeMorgen, Trouw -> ResponsiveSpacing(
            compact = x400,
            medium = x500
        )
        // These brands set only compact, so medium falls back to the ResponsiveSpacing
        // constructor's default.
        Margriet, Neutral, Parool, Volkskrant, Libelle -> ResponsiveSpacing(
            compact = x250
        )
    }
    is Luxury -> when (brand) {
        Margriet, Trouw -> ResponsiveSpacing(
            compact = x250
        )
        DeMorgen, Humo, Neutral, Parool, Volkskrant, Libelle -> ResponsiveSpacing(
            compact = x400,
            medium = x500
        )
    }
    is Column -> when (brand) {
        DeMorgen, Libelle, Margriet, Neutral, Parool, Trouw, Volkskrant -> ResponsiveSpacing(
            compact = x250,
            medium = x500
        )
        Humo -> ResponsiveSpacing(
            compact = x400,
            medium = x500
        )
    }
    is Overlay -> ResponsiveSpacing(
        compact = x250,
        medium = x400
    )
}
