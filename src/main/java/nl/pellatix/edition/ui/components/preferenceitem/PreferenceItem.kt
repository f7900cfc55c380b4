/*
 * Renders one preference row in Compose: a title, an optional description and up to two trailing
 * controls, each chosen by the PreferenceAction subtype it is given. PreferenceOption settles the
 * style and composes the row inside WhiteLabelTheme. The row hands each action to
 * PreferenceAction, which picks the widget. A tap on the row itself goes through
 * linkPrimaryAction, so the row and its primary control can fire the same callback. The style is
 * passed down as a parameter, and only the radio widget reads it.
 */
package nl.pellatix.edition.ui.components.preferenceitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.compose.WhiteLabelTheme
import nl.pellatix.ui.compose.ComposableScreen

/**
 * DefaultPreferenceItemStyle is handed to the ComposableScreen base as the fallback style when
 * callers give no customStyle.
 */
object PreferenceItem : ComposableScreen<PreferenceItemStyle>(defaultStyle = DefaultPreferenceItemStyle) {

    @Composable
    fun PreferenceOption(
        titleText: String,
        descriptionText: String? = null,
        primaryAction: PreferenceAction? = null,
        secondaryAction: PreferenceAction? = null,
        customStyle: PreferenceItemStyle? = null,
    ) {
        // A non-null customStyle always wins. Otherwise the style comes from
        // styleProvider.current, read during composition.
        val style: PreferenceItemStyle = customStyle ?: styleProvider.current

        WhiteLabelTheme.ApplyTheme {
            PreferenceOptionContent(
                primaryAction = primaryAction,
                descriptionText = descriptionText,
                style = style,
                titleText = titleText,
                secondaryAction = secondaryAction,
            )
        }
    }

    /**
     * One row: the title and description, then the secondary and the primary control. A tap on
     * the row runs the primary action.
     */
    @Composable
    private fun PreferenceOptionContent(
        primaryAction: PreferenceAction?,
        descriptionText: String?,
        style: PreferenceItemStyle,
        titleText: String,
        secondaryAction: PreferenceAction?,
    ) = Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = primaryAction != null) { primaryAction?.let(::linkPrimaryAction) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the trailing controls leave. This pushes
        // the controls to the row's end and lets long text wrap instead of crowding them out.
        Column(Modifier.weight(1f)) {
            Text(titleText, style = MaterialTheme.typography.subtitle1)
            // A null description composes no second Text, but an empty string still does.
            descriptionText?.let { Text(it, style = MaterialTheme.typography.body2) }
        }
        // The secondary control is drawn before the primary, so the primary sits at the far end.
        // Each control gets an 8dp gap at its start.
        secondaryAction?.let { PreferenceAction(it, Modifier.padding(start = 8.dp), style) }
        primaryAction?.let { PreferenceAction(it, Modifier.padding(start = 8.dp), style) }
    }

    /**
     * Primary and secondary button contents both show only the button's text.
     */
    @Composable
    private fun PrimaryButtonContent(button: PreferenceAction.Button) = Text(button.text)

    @Composable
    private fun SecondaryButtonContent(button: PreferenceAction.Button) = Text(button.text)

    /**
     * Example: a row tap on a Switch with checked = true calls onCheckChanged(false). The switch
     * only appears toggled once the caller passes a new checked value. Actions that are neither
     * ClickableAction nor Switch do nothing here, although the row stays clickable for any
     * non-null primary action.
     */
    private fun linkPrimaryAction(action: PreferenceAction) = when (action) {
        is PreferenceAction.ClickableAction -> action.onClick()
        is PreferenceAction.Switch -> action.onCheckChanged(!action.checked)
        else -> {}
    }

    /**
     * Custom composes the caller's own content, so it gets neither the 8dp start padding nor the
     * style. Any unlisted subtype renders nothing.
     */
    @Composable
    private fun PreferenceAction(
        action: PreferenceAction,
        modifier: Modifier,
        style: PreferenceItemStyle,
    ) = when (action) {
        is PreferenceAction.Button -> ButtonAction(action, modifier)
        is PreferenceAction.Radio -> RadioAction(action, modifier, style)
        is PreferenceAction.Switch -> SwitchAction(action, modifier)
        is PreferenceAction.Close -> CloseAction(action, modifier)
        is PreferenceAction.NavigateApp -> NavigateAppAction(action, modifier)
        is PreferenceAction.NavigateExternal -> NavigateExternalAction(action, modifier)
        is PreferenceAction.Custom -> action.custom()
        else -> {}
    }

    @Composable
    private fun ButtonAction(button: PreferenceAction.Button, modifier: Modifier) {
        // A ButtonStyle that is neither Primary nor Secondary renders no button at all.
        if (button.style == ButtonStyle.Primary) {
            Button(
                onClick = button.onClick,
                modifier = modifier,
            ) {
                PrimaryButtonContent(button)
            }
        } else if (button.style == ButtonStyle.Secondary) {
            OutlinedButton(
                onClick = button.onClick,
                modifier = modifier,
            ) {
                SecondaryButtonContent(button)
            }
        }
    }

    @Composable
    private fun RadioAction(
        radio: PreferenceAction.Radio,
        modifier: Modifier,
        style: PreferenceItemStyle,
    ) {
        // The radio is the only control that takes its colors from the preference style.
        RadioButton(
            selected = radio.selected,
            onClick = radio.onClick,
            modifier = modifier,
            colors = style.getRadioButtonColor(),
        )
    }

    @Composable
    private fun SwitchAction(
        s: PreferenceAction.Switch,
        modifier: Modifier,
    ) {
        // The switch holds no state of its own. It shows s.checked and reports each toggle through
        // onCheckChanged.
        Switch(
            checked = s.checked,
            onCheckedChange = s.onCheckChanged,
            modifier = modifier,
        )
    }

    /**
     * The close, navigate-in-app and navigate-external icons have no content description. Each one
     * is clickable on its own, separately from the row tap.
     */
    @Composable
    private fun CloseAction(close: PreferenceAction.Close, modifier: Modifier) = Image(
        painterResource(R.drawable.ic_close_24dp),
        contentDescription = null,
        modifier = modifier.clickable(onClick = close.onClick),
        colorFilter = ColorFilter.tint(colorResource(R.color.default_image_tint)),
    )

    @Composable
    private fun NavigateAppAction(app: PreferenceAction.NavigateApp, modifier: Modifier) =
        Image(
            painterResource(R.drawable.ic_chevron_right_black),
            contentDescription = null,
            modifier = modifier.clickable(onClick = app.onClick),
            colorFilter = ColorFilter.tint(colorResource(R.color.default_image_tint)),
        )

    /**
     * Unlike the other two icons, this one is tinted a fixed black instead of the
     * default_image_tint color resource.
     */
    @Composable
    private fun NavigateExternalAction(
        external: PreferenceAction.NavigateExternal,
        modifier: Modifier,
    ) = Image(
        painterResource(R.drawable.ic_open_external_white),
        contentDescription = null,
        modifier = modifier.clickable(onClick = external.onClick),
        colorFilter = ColorFilter.tint(Color.Black),
    )
}
