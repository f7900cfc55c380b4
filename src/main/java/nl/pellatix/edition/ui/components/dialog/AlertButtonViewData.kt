/*
 * Describes one alert dialog button: its label, optional button and text colours, and the click
 * action.
 */
package nl.pellatix.edition.ui.components.dialog

import androidx.compose.ui.graphics.Color
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataString

data class AlertButtonViewData(
    val text: ViewDataString,
    val buttonColor: RawColor? = null,
    val textColor: Color? = null,
    val onClick: () -> Unit,
)
