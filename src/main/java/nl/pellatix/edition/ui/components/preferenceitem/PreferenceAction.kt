/*
 * Describes the control at the end of a preference row. Five of the actions implement
 * ClickableAction, whose onClick a tap on the whole row can run as well.
 */
package nl.pellatix.edition.ui.components.preferenceitem

import androidx.compose.runtime.Composable

/**
 * The control at the end of a [PreferenceItem] row, and what tapping it does.
 */
sealed class PreferenceAction {
    /** An action that a tap on the whole row runs too. */
    interface ClickableAction {
        val onClick: () -> Unit
    }

    data class Button(val text: String, val style: ButtonStyle, override val onClick: () -> Unit) :
        PreferenceAction(), ClickableAction

    data class Radio(val selected: Boolean, override val onClick: () -> Unit) : PreferenceAction(), ClickableAction

    /**
     * Not a ClickableAction: it reports the new checked value instead of a bare click.
     */
    data class Switch(val checked: Boolean, val onCheckChanged: (Boolean) -> Unit) : PreferenceAction()

    data class Close(override val onClick: () -> Unit) : PreferenceAction(), ClickableAction

    data class NavigateApp(override val onClick: () -> Unit) : PreferenceAction(), ClickableAction

    data class NavigateExternal(override val onClick: () -> Unit) : PreferenceAction(), ClickableAction

    /**
     * Not a ClickableAction: the given composable is shown as it is and handles its own input.
     */
    data class Custom(val custom: @Composable () -> Unit) : PreferenceAction()
}

enum class ButtonStyle { Primary, Secondary }
