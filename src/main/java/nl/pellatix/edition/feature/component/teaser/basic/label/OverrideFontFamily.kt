/*
 * Swaps the font family of a teaser text style by typography set. It works on a copy, so size,
 * weight and colour stay as the caller gave them.
 */
package nl.pellatix.edition.feature.component.teaser.basic.label

import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.feature.component.model.TeaserTypographySet
import nl.pellatix.edition.ui.components.system.AppFontFamily

/**
 * The Graphik typography sets draw in Graphik and teasers from other media in the unbranded font;
 * every other set keeps the brand's font family.
 */
fun TextStyle.overrideFontFamily(typographySet: TeaserTypographySet?): TextStyle = when (typographySet) {
    TeaserTypographySet.BasicGraphik,
    TeaserTypographySet.ImageGraphik,
    TeaserTypographySet.QuoteGraphik -> copy(fontFamily = AppFontFamily.TR.graphik)
    // A null set falls to else and returns the style unchanged.
    TeaserTypographySet.FromOtherMedia -> copy(fontFamily = AppFontFamily.Unbranded.roboto)
    else -> this
}
