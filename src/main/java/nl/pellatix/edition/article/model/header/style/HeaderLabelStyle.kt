/*
 * Maps each ArticleBrand to the ResponsiveTextStyle used for an article header label, with one
 * mapping for regular headers and one for liveblog headers. Each branch wraps a TextStyle that
 * sets size, weight and font family, and a few brands also set line height or letter spacing; any
 * property not set keeps the TextStyle default. The regular mapping throws for Neutral, while the
 * liveblog mapping returns a style for every brand. Both are exhaustive when expressions, so a new
 * brand needs a branch in each before this compiles.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Returns a new ResponsiveTextStyle for each branded value; callers must not call it for Neutral,
 * which fails at run time rather than falling back.
 */
fun ArticleBrand.toHeaderLabelStyle(): ResponsiveTextStyle = when(this) {
  ArticleBrand.DeMorgen -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x90,
      fontWeight = FontWeight.Black,
      fontFamily = AppFontFamily.DM.museo,
    )
  )
  // Humo is the only brand in this mapping that sets lineHeight; the rest use the default.
  ArticleBrand.Humo -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x75,
      fontWeight = FontWeight.Light,
      fontFamily = AppFontFamily.HM.swiss,
      lineHeight = LineHeight.x125
    )
  )
  // Libelle and Margriet are the only brands here that set letterSpacing.
  ArticleBrand.Libelle -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x90,
      fontWeight = FontWeight.Normal,
      fontFamily = AppFontFamily.LI.nexa,
      letterSpacing = LetterSpacing.x30
    )
  )
  ArticleBrand.Margriet -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x100,
      fontWeight = FontWeight.Normal,
      fontFamily = AppFontFamily.MA.microbrew,

      letterSpacing = LetterSpacing.x50
    )
  )
  ArticleBrand.Parool -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x90,
      fontWeight = FontWeight.Normal,
      fontFamily = AppFontFamily.PR.balto,
    )
  )
  ArticleBrand.Trouw -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x90,
      fontWeight = FontWeight.SemiBold,
      fontFamily = AppFontFamily.TR.graphik,
    )
  )
  ArticleBrand.Volkskrant -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x75,
      fontWeight = FontWeight.Bold,
      fontFamily = AppFontFamily.VK.benton,
    )
  )
  // error() throws an IllegalStateException whose message includes the brand, so a Neutral article
  // reaching this path fails instead of getting an unbranded style.
  ArticleBrand.Neutral -> error("Label not supported for $this")
}

/**
 * Unlike toHeaderLabelStyle, this mapping covers every brand and never throws.
 */
fun ArticleBrand.toLiveblogHeaderLabelStyle(): ResponsiveTextStyle = when(this) {
  ArticleBrand.DeMorgen -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x85,
      fontWeight = FontWeight.Bold,
      fontFamily = AppFontFamily.DM.museo,
    )
  )
  ArticleBrand.Humo -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x60,
      fontWeight = FontWeight.Bold,
      fontFamily = AppFontFamily.HM.swiss,
      lineHeight = LineHeight.x100
    )
  )
  ArticleBrand.Libelle -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x90,
      fontWeight = FontWeight.Black,
      fontFamily = AppFontFamily.LI.nexa,
      letterSpacing = LetterSpacing.x30
    )
  )
  // Margriet uses FontSize.x200 here, against FontSize.x100 for its regular header label.
  ArticleBrand.Margriet -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x200,
      fontWeight = FontWeight.Normal,
      fontFamily = AppFontFamily.MA.microbrew,
      letterSpacing = LetterSpacing.x50
    )
  )
  ArticleBrand.Parool -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x90,
      fontWeight = FontWeight.SemiBold,
      fontFamily = AppFontFamily.PR.balto,
    )
  )
  ArticleBrand.Trouw -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x90,
      fontWeight = FontWeight.SemiBold,
      fontFamily = AppFontFamily.TR.graphik,
    )
  )
  ArticleBrand.Volkskrant -> ResponsiveTextStyle(
    TextStyle(
      fontSize =  FontSize.x75,
      fontWeight = FontWeight.Bold,
      fontFamily = AppFontFamily.VK.benton,
    )
  )
  // Neutral gets the unbranded roboto family instead of the error raised by the regular label
  // mapping.
  ArticleBrand.Neutral -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x75,
      fontWeight = FontWeight.Bold,
      fontFamily = AppFontFamily.Unbranded.roboto,
    )
  )
}
