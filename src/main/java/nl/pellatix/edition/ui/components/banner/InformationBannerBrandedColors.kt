/*
 * Builds the information banner's view data and picks its background and text colors per brand,
 * each RawColor holding separate light and dark values.
 */
package nl.pellatix.edition.ui.components.banner

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.trouwDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.trouwLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ThemeColor
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Both colors are always worked out, but takeIf returns null unless classicEditionIsNotAvailable
 * is true; for example, false with any brand gives no banner, while true with Trouw gives an
 * endeavour500 box.
 */
fun createInformationBannerViewData(
    classicEditionIsNotAvailable: Boolean,
    message: ViewDataString,
    brand: DpgBrand
): InformationBannerViewData? {
    val backgroundColor = getInformationBannerBackgroundColor(brand)
    val textColor = getNotificationTextColor(brand)
    return InformationBannerViewData(message, backgroundColor, textColor).takeIf { classicEditionIsNotAvailable }
}

/**
 * The when has no else branch, so a brand added to DpgBrand stops this from compiling until it
 * gets a case; every brand but Trouw uses neutral_400 in dark mode.
 */
fun getInformationBannerBackgroundColor(brand: DpgBrand): ViewDataColor =
    when (brand) {
        DpgBrand.Libelle -> RawColor(
            light = AppLightColors.ecstasy800,
            dark = AppDarkColors.neutral_400,
        )

        DpgBrand.Humo -> RawColor(
            light = AppLightColors.turbo200,
            dark = AppDarkColors.neutral_400,
        )

        DpgBrand.Trouw -> RawColor(
            light = AppLightColors.endeavour500,
            dark = AppDarkColors.endeavour500,
        )

        DpgBrand.DeMorgen -> RawColor(
            light = AppLightColors.ecstasy800,
            dark = AppDarkColors.neutral_400,
        )

        DpgBrand.Parool -> RawColor(
            light = AppLightColors.alizaranCrimson100,
            dark = AppDarkColors.neutral_400,
        )

        DpgBrand.Margriet -> RawColor(
            light = AppLightColors.tradewind500,
            dark = AppDarkColors.neutral_400,
        )

        DpgBrand.Volkskrant -> RawColor(
            light = AppLightColors.cerulean200,
            dark = AppDarkColors.neutral_400,
        )
    }

/**
 * Trouw alone takes onPrimary from its own light and dark palettes, and it is the one brand whose
 * background stays endeavour500 in dark mode; all others use ThemeColor.ForegroundPrimary.
 */
fun getNotificationTextColor(brand: DpgBrand): ViewDataColor =
    when (brand) {
        DpgBrand.Libelle,
        DpgBrand.DeMorgen,
        DpgBrand.Humo,
        DpgBrand.Parool,
        DpgBrand.Margriet,
        DpgBrand.Volkskrant,
        -> ThemeColor.ForegroundPrimary

        DpgBrand.Trouw ->
            RawColor(
                light = trouwLightColors.onPrimary,
                dark = trouwDarkColors.onPrimary,
            )
    }
