/*
 * Helpers for putting Compose content into fragments and views, and for building text styles. A
 * fragment's ComposeView disposes its composition with the fragment's view. Themed content wraps
 * everything in the white-label theme. Text styles start from the theme's default font, and small
 * helpers choose colours by dark mode, show content only on tablets, or turn a string resource
 * into a label.
 */
package nl.pellatix.edition.ui.compose

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.fragment.app.Fragment
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.R

/**
 * A ComposeView for a fragment's content; its composition is disposed with the fragment's view.
 */
fun Fragment.composeView(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply {
        // Disposes when the fragment's view tree lifecycle is destroyed, so a recreated view
        // starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }

/**
 * Sets the content inside the app's white-label theme.
 */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    setContent {
        // Content composed inside ApplyTheme can read the white-label theme's values.
        WhiteLabelTheme.ApplyTheme(content)
    }
}

/**
 * The theme's default font with the given values on top; unspecified values keep the default's.
 */
@Composable
fun defaultTextStyleWith(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
): TextStyle = DpgTheme.getStyle().defaultFont.merge(
    TextStyle(
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
    )
)

/**
 * The dark colour when the app shows in dark mode, else the light one.
 */
@ColorRes
fun andInDarkMode(@ColorRes light: Int, @ColorRes dark: Int): Int =
    if (isDarkModeEnabled()) dark else light

/**
 * Shows the content only on tablets.
 */
@Composable
fun OnlyOnTablet(content: @Composable () -> Unit) {
    // Reads the bool resource for the current configuration, so resource qualifiers decide what
    // counts as a tablet.
    if (booleanResource(R.bool.isTablet)) content()
}

/**
 * A string resource as composable label content in the given style.
 */
fun simpleLabel(@StringRes text: Int, style: TextStyle): @Composable () -> Unit = {
    Text(stringResource(text), style = style)
}
