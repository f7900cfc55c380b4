/*
 * Defines the menu screen's header, title and subtitle text styles for MenuScreenStyles; header
 * and title read their colors with colorResource, which only works inside composition, so every
 * style is a @Composable function.
 */
package nl.pellatix.edition.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.menu.MenuScreenStyles

object MenuTextStyles : MenuScreenStyles {

    @Composable
    override fun headerStyle(): TextStyle {
        // A line height equal to the 12sp font size gives single-spaced lines with no extra
        // leading.
        return defaultTextStyleWith(
            color = colorResource(R.color.neutral_900),
            fontSize = 12.sp,
            letterSpacing = 0.01.em,
            textAlign = TextAlign.Left,
            lineHeight = 12.sp
        )
    }

    @Composable
    override fun titleStyle(): TextStyle {
        // Built with the TextStyle constructor instead of defaultTextStyleWith, so only the
        // properties listed here are set.
        return TextStyle (
            color = colorResource(R.color.default_text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily.LI.nexa,
            letterSpacing = 0.02.em,
            textAlign = TextAlign.Left,
            lineHeight = 14.sp
        )
    }

    @Composable
    override fun subTitleStyle(): TextStyle {
        // A 13sp line height on 12sp text leaves 1sp of leading.
        return defaultTextStyleWith(
            fontSize = 12.sp,
            lineHeight = 13.sp,
            textAlign = TextAlign.Left
        )
    }
}
