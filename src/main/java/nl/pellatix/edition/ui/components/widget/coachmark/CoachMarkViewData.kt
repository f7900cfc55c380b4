/*
 * Bundles everything CoachMark renders: the message, light and dark colors for background and
 * foreground, the text style and the notch placement. Only the message is required. By default the
 * bubble uses neutral_1000, and the text and icon use neutral_100.
 */
package nl.pellatix.edition.ui.components.widget.coachmark

import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataString

data class CoachMarkViewData(
    val message: ViewDataString,
    val backgroundColor: RawColor = RawColor(
        light = AppLightColors.neutral_1000,
        dark = AppDarkColors.neutral_1000,
    ),
    val foregroundColor: RawColor = RawColor(
        light = AppLightColors.neutral_100,
        dark = AppDarkColors.neutral_100,
    ),
    val coachMarkTextStyle: TextStyle = getDefaultCoachMarkTextStyle(),
    val notchPosition: CoachMarkNotchPosition = CoachMarkNotchPosition(),
)
