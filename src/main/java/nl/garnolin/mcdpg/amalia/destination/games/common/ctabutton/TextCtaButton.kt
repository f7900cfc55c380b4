/*
 * Shows a plain text call to action. It also holds the capitalise helper that this button and
 * IconCtaButton both use to apply the theme's capitalisation before the text reaches CtaButton.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

/**
 * A call to action with only a text, written in the capitalisation of its theme.
 */
@Composable
internal fun TextCtaButton(
    text: String,
    buttonThemeData: ButtonThemeData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CtaButton(
        text = AnnotatedString(buttonThemeData.capitalise(text)),
        onClick = onClick,
        modifier = modifier,
        buttonThemeData = buttonThemeData,
    )
}

/**
 * The when covers every capitalisation setting. With AllCaps, "play now" becomes "PLAY NOW"
 * through Kotlin's locale-independent uppercase, and NoTransformation returns the text unchanged.
 */
internal fun ButtonThemeData.capitalise(text: String): String =
    when (capitalisation) {
        ButtonThemeData.Capitalisation.AllCaps -> text.uppercase()
        ButtonThemeData.Capitalisation.NoTransformation -> text
    }
