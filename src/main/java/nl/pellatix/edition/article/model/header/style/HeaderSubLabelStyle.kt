/*
 * Maps each ArticleBrand to the text style of the header sub label, with one mapping for regular
 * article headers and one for liveblog headers. Both functions are when-expressions over the
 * receiver brand with no else branch. Each branch wraps a Compose TextStyle in a
 * ResponsiveTextStyle, and that TextStyle is built from the shared AppFontFamily, FontSize,
 * LetterSpacing and LineHeight tokens. No state is shared, and each call constructs a new style
 * object. Neutral has no sub label style and throws in both functions, so callers must not ask for
 * it for that brand.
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
 * Chooses the sub label style for a regular article header. Each brand sets only the TextStyle
 * fields it needs, and any field left out keeps TextStyle's unspecified default.
 */
fun ArticleBrand.toHeaderSubLabelStyle(): ResponsiveTextStyle = when (this) {
    ArticleBrand.DeMorgen -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.DM.museo,
            fontSize = FontSize.x85,
            fontWeight = FontWeight.Light,
        )
    )

    // Humo is the only brand in this mapping that sets a line height, and it keeps the same values
    // in the liveblog mapping.
    ArticleBrand.Humo -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.HM.swiss,
            fontSize = FontSize.x100,
            fontWeight = FontWeight.Bold,
            lineHeight = LineHeight.x125,
        )
    )

    ArticleBrand.Libelle -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.LI.nexa,
            fontSize = FontSize.x85,
            fontWeight = FontWeight.Black,
            letterSpacing = LetterSpacing.x30,
        )
    )

    ArticleBrand.Margriet -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.MA.microbrew,
            fontSize = FontSize.x100,
            fontWeight = FontWeight.Normal,
            letterSpacing = LetterSpacing.x50,
        )
    )

    ArticleBrand.Parool -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.PR.balto,
            fontSize = FontSize.x90,
            fontWeight = FontWeight.SemiBold,
        )
    )

    ArticleBrand.Trouw -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.TR.graphik,
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Normal,
        )
    )

    ArticleBrand.Volkskrant -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.VK.benton,
            fontSize = FontSize.x85,
            fontWeight = FontWeight.Normal,
        )
    )

    // error throws IllegalStateException with the brand in its message, so a Neutral article that
    // reaches this call fails at runtime.
    ArticleBrand.Neutral -> error("Sub label not supported for $this")
}


/**
 * Chooses the sub label style for a liveblog header. It matches the regular mapping except in font
 * size: DeMorgen and Libelle go from x85 to x90, and Margriet goes from x100 to x200. A brand
 * change made in one mapping usually has to be repeated here.
 */
fun ArticleBrand.toLiveblogHeaderSubLabelStyle(): ResponsiveTextStyle = when (this) {
    ArticleBrand.DeMorgen -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.DM.museo,
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Light,
        )
    )

    ArticleBrand.Humo -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.HM.swiss,
            fontSize = FontSize.x100,
            fontWeight = FontWeight.Bold,
            lineHeight = LineHeight.x125,
        )
    )

    ArticleBrand.Libelle -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.LI.nexa,
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Black,
            letterSpacing = LetterSpacing.x30,
        )
    )

    ArticleBrand.Margriet -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.MA.microbrew,
            fontSize = FontSize.x200,
            fontWeight = FontWeight.Normal,
            letterSpacing = LetterSpacing.x50,
        )
    )

    ArticleBrand.Parool -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.PR.balto,
            fontSize = FontSize.x90,
            fontWeight = FontWeight.SemiBold,
        )
    )

    ArticleBrand.Trouw -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.TR.graphik,
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Normal,
        )
    )

    ArticleBrand.Volkskrant -> ResponsiveTextStyle(
        TextStyle(
            fontFamily = AppFontFamily.VK.benton,
            fontSize = FontSize.x85,
            fontWeight = FontWeight.Normal,
        )
    )

    // Neutral throws here as well, so neither mapping can be used for that brand.
    ArticleBrand.Neutral -> error("Sub label not supported for $this")
}
