/*
 * Maps an ArticleBrand to the text style for a premium header label. Only Libelle, Margriet and
 * Parool have their own style. Every other brand, Neutral included, logs an error through
 * Tolbaaken and gets an empty style, so this function returns a value for every brand and never
 * throws. An error is logged again on each call for an unsupported brand.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

fun ArticleBrand.toHeaderPremiumStyle(): ResponsiveTextStyle = when(this) {
  ArticleBrand.Libelle -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x75,
      fontWeight = FontWeight.Black,
      fontFamily = AppFontFamily.LI.nexa,
      letterSpacing = LetterSpacing.x30
    )
  )
  ArticleBrand.Margriet -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x80,
      fontWeight = FontWeight.Normal,
      fontFamily = AppFontFamily.MA.microbrew,
      letterSpacing = LetterSpacing.x50
    )
  )
  ArticleBrand.Parool -> ResponsiveTextStyle(
    TextStyle(
      fontSize = FontSize.x70,
      fontWeight = FontWeight.SemiBold,
      fontFamily = AppFontFamily.PR.balto,
    )
  )
  // These brands share one fallback branch; adding a brand-specific style means moving the brand
  // out of this list.
  ArticleBrand.DeMorgen,
  ArticleBrand.Humo,
  ArticleBrand.Trouw,
  ArticleBrand.Volkskrant,
  ArticleBrand.Neutral -> {
    // The message is logged at Error level and includes the brand name.
    Tolbaaken.log(
      logLevel = TolbaakenLogLevel.Error
    ) {
      "No specific premium label text style available for brand $this"
    }
    // TextStyle() leaves every property unspecified, so the label falls back to whatever style
    // applies around it.
    ResponsiveTextStyle(TextStyle())
  }
}
