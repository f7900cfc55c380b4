/*
 * Defines the default premium label colours that HeaderPremiumLabelViewData uses as its colour
 * parameter defaults.
 */
@file:JvmName("HeaderPremiumLabelViewDataKt")

package nl.pellatix.edition.article.model.header

import androidx.compose.ui.graphics.Color
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor

/**
 * Only a light value is supplied here.
 */
internal val premiumLabelForegroundColor: RawColor =
    RawColor(
        light = Color.White,
    )

/**
 * Uses shade 600 in light mode and shade 400 in dark mode.
 */
internal val premiumLabelBackgroundColor: RawColor =
    RawColor(
        light = AppLightColors.alizaranCrimson600,
        dark = AppDarkColors.alizaranCrimson400,
    )
