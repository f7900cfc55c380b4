/*
 * Renders the primary call-to-action button and defines the per-brand corner shape and label
 * typography that both the primary and secondary style objects read. PrimaryButton draws an
 * OutlinedButton whose look comes from PrimaryButtonStyle, which calls buttonShape and
 * buttonTextStyle on the current brand. buttonTextStyle builds on the ambient text style and then
 * adjusts weight per brand. noElevation supplies zero elevation for the default, pressed and
 * disabled states.
 */
package nl.pellatix.edition.ui.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * Primary CTA button (brand-aware).
 *
 * @param text The button label text
 * @param modifier Modifier applied to the outer container
 * @param onClick The click handler
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and is passed explicitly to
    // the button.
    val interactionSource = remember { MutableInteractionSource() }

    // Border is removed and the container is filled with primary colours, so the outlined button
    // looks filled; height and full width are appended after the caller's modifier.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(42.dp)
            .fillMaxWidth(),
        shape = PrimaryButtonStyle.primaryButtonShape,
        colors = PrimaryButtonStyle.primaryButtonBackground,
        border = null,
        interactionSource = interactionSource,
    ) {
        // This horizontal padding is added on top of the button's default content padding.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = Spacing.x200),
            style = PrimaryButtonStyle.primaryButtonTextStyle
        )
    }
}

/**
 * Being an exhaustive when expression, any new brand case needs a branch here. Large radii are
 * scaled to fit the shape: on the 42 dp primary button, 58 dp corners shrink to 21 dp, giving a
 * pill.
 */
@Composable
fun DpgBrand.buttonShape(): RoundedCornerShape = when (this) {
    DpgBrand.DeMorgen -> RoundedCornerShape(Spacing.x000)
    DpgBrand.Humo -> RoundedCornerShape(58.dp)
    DpgBrand.Libelle -> RoundedCornerShape(Spacing.x000)
    DpgBrand.Margriet -> RoundedCornerShape(Spacing.x100)
    DpgBrand.Parool -> RoundedCornerShape(Spacing.x000)
    DpgBrand.Trouw -> RoundedCornerShape(Spacing.x700)
    DpgBrand.Volkskrant -> RoundedCornerShape(CornerSize(58.dp))
}

/**
 * Primary passes white and secondary passes onSecondary, so the onPrimary default only applies to
 * other callers.
 */
@Composable
fun DpgBrand.buttonTextStyle(color: Color = AppTheme.colors.onPrimary): TextStyle {
    // Starting from LocalTextStyle keeps unset properties from the surrounding style; equal 14 sp
    // size and line height keep the line box tight around the label.
    val baseStyle = LocalTextStyle.current.copy(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        fontFamily = AppFontFamily.primary(AppTheme.brand),
        lineHeight = 14.sp,
    )

    // Only weight changes per brand, plus 0.14 sp letter spacing for Libelle and Margriet; Parool
    // and Trouw keep the base W600.
    return when (this) {
        DpgBrand.DeMorgen -> baseStyle.copy(fontWeight = FontWeight.W900)
        DpgBrand.Humo -> baseStyle.copy(fontWeight = FontWeight.W700)
        DpgBrand.Libelle -> baseStyle.copy(fontWeight = FontWeight.W900, letterSpacing = 0.14.sp)
        DpgBrand.Margriet -> baseStyle.copy(fontWeight = FontWeight.W700, letterSpacing = 0.14.sp)
        DpgBrand.Parool -> baseStyle.copy(fontWeight = FontWeight.W600)
        DpgBrand.Trouw -> baseStyle.copy(fontWeight = FontWeight.W600)
        DpgBrand.Volkskrant -> baseStyle.copy(fontWeight = FontWeight.W700)
    }
}

/**
 * Spacing.x000 is used as the elevation for every state, so the button casts no shadow at rest,
 * when pressed or when disabled.
 */
@Composable
fun noElevation(): ButtonElevation = ButtonDefaults.buttonElevation(
    defaultElevation = Spacing.x000,
    pressedElevation = Spacing.x000,
    disabledElevation = Spacing.x000,
)
