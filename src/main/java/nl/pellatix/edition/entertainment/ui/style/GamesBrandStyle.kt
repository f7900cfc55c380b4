/*
 * toGamesBrandedStyle builds one style per brand. It picks the brand's light and dark app palettes
 * and one font, then turns each palette into a Colors set through toGamesColors. Corner radii and
 * spotlight image sizes keep the constructor defaults for every brand, and the companion holds the
 * values that never vary by brand.
 */
package nl.pellatix.edition.entertainment.ui.style

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.feature.component.entertainment.R
import nl.pellatix.edition.ui.components.system.colors.Colors as AppColors
import nl.pellatix.edition.ui.components.system.colors.brands.deMorgenDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.deMorgenLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.humoDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.humoLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.libelleDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.libelleLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.margrietDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.margrietLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.paroolDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.paroolLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.trouwDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.trouwLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.volkskrantDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.volkskrantLightColors

/**
 * The brand's look for the games destination: fonts, sizes and one colour set per mode.
 */
data class GamesBrandStyle(
    @FontRes val titleFont: Int,
    @FontRes val bodyFont: Int,
    val lightColors: Colors,
    val darkColors: Colors,
    val buttonsCtaPrimaryCornerRadius: Int = 4,
    val buttonsCtaSecondaryCornerRadius: Int = 4,
    val buttonsSpotlightPrimaryCornerRadius: Int = 20,
    val buttonsSpotlightSecondaryCornerRadius: Int = 20,
    val spotlightImageSizeDp: Int = 120,
    val spotlightImageLargeSizeDp: Int = 180,
) {
    /**
     * Twenty-two colours for one mode, grouped into text, toolbar, tabs and four kinds of button;
     * toGamesColors fills every one of them from an app palette.
     */
    data class Colors(
        val primaryColor: Color,
        val titleColor: Color,
        val bodyColor: Color,
        val toolbarTitleColor: Color,
        val toolbarBackgroundColor: Color,
        val toolbarIconTintColor: Color,
        val tabsActiveLabelColor: Color,
        val tabsActiveUnderlineColor: Color,
        val tabsInactiveLabelColor: Color,
        val tabsInactiveUnderlineColor: Color,
        val buttonsCtaPrimaryBackgroundColor: Color,
        val buttonsCtaPrimaryLabelColor: Color,
        val buttonsCtaPrimaryBorderColor: Color,
        val buttonsCtaSecondaryBackgroundColor: Color,
        val buttonsCtaSecondaryLabelColor: Color,
        val buttonsCtaSecondaryBorderColor: Color,
        val buttonsSpotlightPrimaryBackgroundColor: Color,
        val buttonsSpotlightPrimaryLabelColor: Color,
        val buttonsSpotlightPrimaryBorderColor: Color,
        val buttonsSpotlightSecondaryBackgroundColor: Color,
        val buttonsSpotlightSecondaryLabelColor: Color,
        val buttonsSpotlightSecondaryBorderColor: Color,
    )

    /**
     * Shared by all brands, so these values are not part of the per-brand data.
     */
    companion object {
        /**
         * Toolbar back icon, a drawable of this feature module.
         */
        @DrawableRes
        val TOOLBAR_NAVIGATION_ICON: Int = R.drawable.ic_back_arrow_left_gravity_24dp
        /**
         * CTA, dialog and spotlight buttons all use NoTransformation.
         */
        val BUTTONS_CTA_CAPITALISATION = Capitalisation.NoTransformation
        val BUTTONS_DIALOG_CAPITALISATION = Capitalisation.NoTransformation
        val BUTTONS_SPOTLIGHT_CAPITALISATION = Capitalisation.NoTransformation
    }
}

/**
 * The games style from the brand's own app palettes: primary buttons filled with the brand colour,
 * secondary buttons outlined in it.
 */
fun DpgBrand.toGamesBrandedStyle(): GamesBrandStyle {
    // The when has no else branch, so it must list every DpgBrand; a new brand does not compile
    // until it gets a row here.
    val (light, dark, font) = when (this) {
        // Each row gives the light palette, the dark palette and the single font used for both
        // titles and body.
        DpgBrand.DeMorgen -> Triple(deMorgenLightColors, deMorgenDarkColors, R.font.museo_sans_700)
        DpgBrand.Humo -> Triple(humoLightColors, humoDarkColors, R.font.neue_haas_grotesk_text_pro_medium)
        DpgBrand.Libelle -> Triple(libelleLightColors, libelleDarkColors, R.font.nexa_regular)
        DpgBrand.Margriet -> Triple(margrietLightColors, margrietDarkColors, R.font.cocogothic)
        DpgBrand.Parool -> Triple(paroolLightColors, paroolDarkColors, R.font.balto_bold)
        DpgBrand.Trouw -> Triple(trouwLightColors, trouwDarkColors, R.font.graphik_regular)
        DpgBrand.Volkskrant -> Triple(volkskrantLightColors, volkskrantDarkColors, R.font.benton_sans_bold)
    }
    // Only fonts and colours are set. For example, DpgBrand.Trouw yields graphik_regular for both
    // fonts, a corner radius of 4 for CTA buttons and 20 for spotlight buttons, and image sizes of
    // 120 and 180 dp.
    return GamesBrandStyle(
        titleFont = font,
        bodyFont = font,
        lightColors = light.toGamesColors(),
        darkColors = dark.toGamesColors(),
    )
}

/**
 * primary colours the active tabs and the fills and borders of primary buttons, which get
 * onPrimary labels; backgroundPrimary fills the toolbar and both secondary buttons. The two
 * secondary buttons differ: a CTA secondary is labelled and outlined in primary, while a spotlight
 * secondary has a textPrimary label and a buttonBoarder outline. Titles, body, the toolbar title
 * and icon, and inactive tab labels all use textPrimary; inactive underlines use dividerPrimary.
 */
private fun AppColors.toGamesColors() = GamesBrandStyle.Colors(
    primaryColor = primary,
    titleColor = textPrimary,
    bodyColor = textPrimary,
    toolbarTitleColor = textPrimary,
    toolbarBackgroundColor = backgroundPrimary,
    toolbarIconTintColor = textPrimary,
    tabsActiveLabelColor = primary,
    tabsActiveUnderlineColor = primary,
    tabsInactiveLabelColor = textPrimary,
    tabsInactiveUnderlineColor = dividerPrimary,
    buttonsCtaPrimaryBackgroundColor = primary,
    buttonsCtaPrimaryLabelColor = onPrimary,
    buttonsCtaPrimaryBorderColor = primary,
    buttonsCtaSecondaryBackgroundColor = backgroundPrimary,
    buttonsCtaSecondaryLabelColor = primary,
    buttonsCtaSecondaryBorderColor = primary,
    buttonsSpotlightPrimaryBackgroundColor = primary,
    buttonsSpotlightPrimaryLabelColor = onPrimary,
    buttonsSpotlightPrimaryBorderColor = primary,
    buttonsSpotlightSecondaryBackgroundColor = backgroundPrimary,
    buttonsSpotlightSecondaryLabelColor = textPrimary,
    buttonsSpotlightSecondaryBorderColor = buttonBoarder,
)
