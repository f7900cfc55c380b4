/*
 * Draws a call-to-action Material 3 button styled entirely from the given ButtonThemeData, with a
 * fixed 1dp border. Its label is an AnnotatedString, and inlineContent maps the label's inline
 * placeholder ids to content. The empty default means the label has no inline content.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

@Composable
internal fun CtaButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    buttonThemeData: ButtonThemeData
) {
    // Only the container color is themed. Other button colors, such as the disabled ones, keep the
    // Material defaults.
    val colors = ButtonDefaults.buttonColors(
        containerColor = buttonThemeData.colors.background
    )

    // The theme's corner radius is a plain number turned into dp, so 8 gives 8dp corners.
    val shape = RoundedCornerShape(buttonThemeData.cornerRadius.dp)

    val borderStroke = BorderStroke(
        width = 1.dp,
        color = buttonThemeData.colors.border
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = borderStroke
    ) {
        Text(
            text = text,
            inlineContent = inlineContent,
            style = buttonThemeData.textStyle
        )
    }
}
