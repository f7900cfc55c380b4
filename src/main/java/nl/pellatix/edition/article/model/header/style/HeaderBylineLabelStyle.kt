/*
 * Picks the text style for the byline label in an article header from the article's type and
 * brand. The public entry point separates luxury articles from all other types. Each private
 * helper then maps the brand to one of the four private TextStyle values below and wraps it in a
 * ResponsiveTextStyle. Only Neutral, Libelle and Margriet have a label style, and Neutral has none
 * for luxury articles; any other combination makes the call throw, so callers must not ask for a
 * label in those cases.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * The when is the function's result and has no else, so it has to name every ArticleType subtype;
 * a new subtype will not compile until it is added here.
 */
internal fun ArticleType.toHeaderBylineLabelStyle(): ResponsiveTextStyle =
    when (this) {
        is ArticleType.Basic, is ArticleType.Column, is ArticleType.Overlay -> this.toDefaultLabelTextStyle()
        is ArticleType.Luxury -> this.toLuxuryLabelTextStyle()
    }

private fun ArticleType.toDefaultLabelTextStyle() =
    when (brand) {
        // These brands throw IllegalStateException through error, with the ArticleType in the
        // message; for example, a Column article of brand Trouw fails here.
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Parool,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        -> error("Label style not supported for $this")

        ArticleBrand.Neutral -> ResponsiveTextStyle(NeutralLabelStyle)
        ArticleBrand.Libelle -> ResponsiveTextStyle(LibelleBasicLabelStyle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(MargrietLabelStyle)
    }

/**
 * Unlike the default path, Neutral also throws here. Margriet reuses its basic label style, while
 * a Luxury Libelle article gets the italic essonnes style instead of the black nexa one.
 */
private fun ArticleType.toLuxuryLabelTextStyle() =
    when (brand) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Parool,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        ArticleBrand.Neutral,
        -> error("Label not supported for $this")

        ArticleBrand.Libelle -> ResponsiveTextStyle(LibelleLuxuryLabelStyle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(MargrietLabelStyle)
    }

private val LibelleBasicLabelStyle =
    TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        lineHeight = LineHeight.x120,
    )

private val LibelleLuxuryLabelStyle =
    TextStyle(
        fontFamily = AppFontFamily.LI.essonnes,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic,
        fontSize = FontSize.x90,
        lineHeight = LineHeight.x120,
    )

private val MargrietLabelStyle =
    TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x100,
        lineHeight = LineHeight.x120,
    )

private val NeutralLabelStyle =
    TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        lineHeight = LineHeight.x150,
    )
