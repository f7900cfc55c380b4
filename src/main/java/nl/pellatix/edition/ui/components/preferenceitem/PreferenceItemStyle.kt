/*
 * Lets a preference row's look be swapped; the radio button colours default to Material's, and
 * DefaultPreferenceItemStyle keeps that default.
 */
package nl.pellatix.edition.ui.components.preferenceitem

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable

interface PreferenceItemStyle {
    @Composable
    fun getRadioButtonColor(): RadioButtonColors = RadioButtonDefaults.colors()
}

object DefaultPreferenceItemStyle : PreferenceItemStyle
