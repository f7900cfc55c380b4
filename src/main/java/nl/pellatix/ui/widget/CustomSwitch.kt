/*
 * Wraps the Material 3 Switch and changes only the two track colours, taken from app resources;
 * thumb, border and disabled colours keep the Material defaults. The checked state stays with the
 * caller, who must update checked from onCheckedChange.
 */
package nl.pellatix.ui.widget

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import nl.pellatix.edition.common.ui.R

/** A switch in the brand's colours; a disabled one is faded and ignores taps. */
@Composable
fun CustomSwitch(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedTrackColor = colorResource(R.color.color_primary),
            uncheckedTrackColor = colorResource(R.color.neutral_400),
        ),
    )
}
