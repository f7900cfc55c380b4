/*
 * Builds a label from the themed text, a spacer and an icon in one annotated string, and passes it
 * to CtaButton with a map of inline content. The ids appended to the string must match the keys of
 * that map, or the spacer and icon are not drawn.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

/**
 * A call to action with a text followed by an icon, [iconTextSpacing] apart.
 */
@Composable
internal fun IconCtaButton(
    text: String,
    icon: ImageVector,
    buttonThemeData: ButtonThemeData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTextSpacing: TextUnit = 8.sp,
) {
    // The order is fixed: text, then spacer, then icon, so the icon always trails the label.
    val label = buildAnnotatedString {
        append(buttonThemeData.capitalise(text))
        appendInlineContent(SPACING_ID, " ")
        appendInlineContent(ICON_ID, "[icon]")
    }
    // The icon is a square as tall as the label font. With a 16.sp style it is 16.sp by 16.sp, and
    // the spacer is iconTextSpacing wide (8.sp by default) and 16.sp tall, so both centre on the
    // text line.
    val iconSize = buttonThemeData.textStyle.fontSize
    val inlineContent = mapOf(
        SPACING_ID to InlineTextContent(Placeholder(iconTextSpacing, iconSize, PlaceholderVerticalAlign.Center)) {},
        ICON_ID to InlineTextContent(Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.Center)) {
            // The icon takes the label colour so it matches the text, and it has no content
            // description of its own.
            Icon(imageVector = icon, contentDescription = null, tint = buttonThemeData.colors.label)
        },
    )
    CtaButton(
        text = label,
        onClick = onClick,
        modifier = modifier,
        inlineContent = inlineContent,
        buttonThemeData = buttonThemeData,
    )
}

private const val SPACING_ID = "spacing"
private const val ICON_ID = "icon"
