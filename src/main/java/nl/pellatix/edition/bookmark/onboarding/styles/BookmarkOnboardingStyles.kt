/*
 * Supplies the bookmark onboarding screen's text styles, label casing and top icon colors, each
 * resolved from AppTheme when read. The three text style getters delegate to the per-brand
 * switches in the text style functions. The color getters choose between two fixed colors based on
 * dark mode. Every getter is @Composable, so these properties can only be read inside composition.
 */
package nl.pellatix.edition.bookmark.onboarding.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.AppTheme

internal object BookmarkOnboardingStyles {
    val labelTextStyle: TextStyle
        @Composable
        get() = topLabelStyle()

    val titleTextStyle: TextStyle
        @Composable
        get() = middleTitleStyle()

    val descriptionTextStyle: TextStyle
        @Composable
        get() = bottomDescriptionStyle()

    @Composable
    fun String.labelTextModifier(): String {
        // Returns the string unchanged, upper-cased or lower-cased depending on the brand, so
        // "saved" becomes "SAVED" for the upper-casing brands. Kotlin's uppercase() and
        // lowercase() are locale-invariant, so the result does not depend on the device language.
        return when (AppTheme.brand) {
            DpgBrand.DeMorgen -> this
            DpgBrand.Humo -> uppercase()
            DpgBrand.Libelle -> uppercase()
            DpgBrand.Margriet -> uppercase()
            DpgBrand.Parool -> this
            DpgBrand.Trouw -> lowercase()
            DpgBrand.Volkskrant -> uppercase()
        }
    }

    val textColorOnScrim: Color
        /**
         * Stays white for every brand and in both themes, unlike the top icon colors below.
         */
        @Composable
        get() = Color.White

    val topIconBackgroundColor: Color
        @Composable
        get() = bookmarkBackgroundColor()

    val topIconTintColor: Color
        @Composable
        get() = bookmarkIconTintColor()

    @Composable
    private fun bookmarkBackgroundColor(): Color {
        val isDarkTheme = AppTheme.darkMode
        return if (isDarkTheme) {
            Color(0xFF3A3A3A)
        } else {
            Color(0xFFEFEFEF)
        }
    }

    @Composable
    private fun bookmarkIconTintColor(): Color {
        val isDarkTheme = AppTheme.darkMode
        return if (isDarkTheme) {
            Color(0xFFDDDDDD)
        } else {
            Color.Black
        }
    }
}
