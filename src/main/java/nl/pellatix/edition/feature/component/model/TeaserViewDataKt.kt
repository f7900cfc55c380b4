/*
 * Reports a background colour only when a light variant is set and it is not pure white.
 */
package nl.pellatix.edition.feature.component.model

import androidx.compose.ui.graphics.Color

fun TeaserViewData.Basic.hasBackgroundColor() =
    decoration.backgroundColor?.light?.let { it != Color.White } ?: false
