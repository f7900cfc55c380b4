/*
 * Maps the current AppTheme.brand to one of three per-brand style sets: label, title and
 * description. BookmarkOnboardingStyles exposes these sets as labelTextStyle, titleTextStyle and
 * descriptionTextStyle. Each `when` is used as an expression with no else branch, so it must cover
 * every DpgBrand case. A newly added brand therefore fails to compile here until a style is chosen
 * for it in all three functions.
 */
package nl.pellatix.edition.bookmark.onboarding.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
internal fun topLabelStyle(): TextStyle {
    // The brand is read on every call and nothing is cached here, so the result follows whatever
    // AppTheme reports at that moment.
    return when (AppTheme.brand) {
        DpgBrand.DeMorgen -> BookmarkOnboardingLabelStyle.DeMorgen
        DpgBrand.Humo -> BookmarkOnboardingLabelStyle.Humo
        DpgBrand.Libelle -> BookmarkOnboardingLabelStyle.Libelle
        DpgBrand.Margriet -> BookmarkOnboardingLabelStyle.Margriet
        DpgBrand.Parool -> BookmarkOnboardingLabelStyle.Parool
        DpgBrand.Trouw -> BookmarkOnboardingLabelStyle.Trouw
        DpgBrand.Volkskrant -> BookmarkOnboardingLabelStyle.Volkskrant
    }
}

@Composable
internal fun middleTitleStyle(): TextStyle {
    // Returns one of the prebuilt BookmarkOnboardingTitleStyle values, so each call for a given
    // brand hands back the same TextStyle object.
    return when (AppTheme.brand) {
        DpgBrand.DeMorgen -> BookmarkOnboardingTitleStyle.DeMorgen
        DpgBrand.Humo -> BookmarkOnboardingTitleStyle.Humo
        DpgBrand.Libelle -> BookmarkOnboardingTitleStyle.Libelle
        DpgBrand.Margriet -> BookmarkOnboardingTitleStyle.Margriet
        DpgBrand.Parool -> BookmarkOnboardingTitleStyle.Parool
        DpgBrand.Trouw -> BookmarkOnboardingTitleStyle.Trouw
        DpgBrand.Volkskrant -> BookmarkOnboardingTitleStyle.Volkskrant
    }
}

@Composable
internal fun bottomDescriptionStyle(): TextStyle {
    return when (AppTheme.brand) {
        DpgBrand.DeMorgen -> BookmarkOnboardingDescriptionStyle.DeMorgen
        DpgBrand.Humo -> BookmarkOnboardingDescriptionStyle.Humo
        DpgBrand.Libelle -> BookmarkOnboardingDescriptionStyle.Libelle
        DpgBrand.Margriet -> BookmarkOnboardingDescriptionStyle.Margriet
        DpgBrand.Parool -> BookmarkOnboardingDescriptionStyle.Parool
        DpgBrand.Trouw -> BookmarkOnboardingDescriptionStyle.Trouw
        DpgBrand.Volkskrant -> BookmarkOnboardingDescriptionStyle.Volkskrant
    }
}
