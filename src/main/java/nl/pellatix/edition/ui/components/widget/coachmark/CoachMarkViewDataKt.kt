/*
 * Defines the shared default text style for coach mark text: white, normal-weight Roboto using the
 * app's size, spacing and line-height tokens.
 */
package nl.pellatix.edition.ui.components.widget.coachmark

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

/**
 * Each call returns a new TextStyle, which callers may copy with overrides.
 */
internal fun getDefaultCoachMarkTextStyle() = TextStyle(
    color = Color.White,
    fontSize = FontSize.x90,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFontFamily.Unbranded.roboto,
    letterSpacing = LetterSpacing.x70,
    lineHeight = LineHeight.x125
)
