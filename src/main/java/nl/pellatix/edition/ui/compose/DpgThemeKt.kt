/*
 * Pairs a screen's style composition local with a style value, ready for CompositionLocalProvider.
 */
@file:JvmName("DpgThemeKt")

package nl.pellatix.edition.ui.compose

import androidx.compose.runtime.ProvidedValue
import nl.pellatix.ui.compose.ComposableScreen

fun <StyleType> ComposableScreen<StyleType>.withStyle(style: StyleType): ProvidedValue<StyleType> = styleProvider provides style
