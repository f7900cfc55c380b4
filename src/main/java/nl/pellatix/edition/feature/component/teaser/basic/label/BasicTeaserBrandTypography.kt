package nl.pellatix.edition.feature.component.teaser.basic.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Each style is a composable getter, so it is resolved anew on every read within composition and
 * cannot be read outside it.
 */
internal object BasicTeaserBrandTypography {

    val title: TextStyle
        @Composable get() = basicTeaserItemTitleFontStyle()

    val label: TextStyle
        @Composable get() = basicTeaserItemLabelFontStyle()

    val subLabel: TextStyle
        @Composable get() = basicTeaserItemSubLabelFontStyle()

    val intro: TextStyle
        @Composable get() = basicTeaserItemIntroFontStyle()
}
