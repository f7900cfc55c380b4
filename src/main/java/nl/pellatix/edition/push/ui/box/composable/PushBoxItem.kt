/*
 * Draws a tappable pill-shaped tag with a one-line title and a bell icon. The border, background
 * and text/icon tint come from the item's `PushBoxItemState`. `PushBoxItem` reads selection from
 * that state, and the private helpers map each state to a theme color or icon. When selection
 * turns on, a `LaunchedEffect` sets two float targets through a shake and back to zero.
 * `animateFloatAsState` turns each target into smooth motion on the icon's graphics layer. Taps
 * reach `onCategoryClick` through `clickableWithBounce`, which is given the `enabled` flag.
 */
package nl.pellatix.edition.push.ui.box.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import nl.pellatix.edition.push.ui.box.PushBoxItemState
import nl.pellatix.edition.push.ui.box.PushBoxItemViewData
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.BrandDecorations
import nl.pellatix.ui.icon.bell_filled_light
import nl.pellatix.ui.icon.bell_outline_dark

@Composable
fun PushBoxItem(
    viewData: PushBoxItemViewData,
    enabled: Boolean = true,
    onCategoryClick: () -> Unit,
) {
    val isSelected = viewData.itemState.isSelected()
    val tagTextColor = textColor(itemState = viewData.itemState)
    // Both states are keyed on `isSelected`, so every selection change replaces them with fresh
    // values at 0 before the effect runs.
    val iconTranslationX = remember(isSelected) { mutableFloatStateOf(0f) }
    val iconRotationZ = remember(isSelected) { mutableFloatStateOf(0f) }

    // Restarts whenever `isSelected` changes. Selected traces to translation -10 and rotation 45,
    // then 10 and -45 after 150 ms, then 0 and 0 after another 150 ms. Deselected only sets 0 and
    // 0.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            // Small shake
            iconTranslationX.floatValue = -10f
            iconRotationZ.floatValue = 45f
            // Each delay equals the 150 ms tween below, so each animated move has about finished
            // before the next target is set.
            delay(150)
            iconTranslationX.floatValue = 10f
            iconRotationZ.floatValue = -45f
            delay(150)
        }

        // Reset back to default
        iconTranslationX.floatValue = 0f
        iconRotationZ.floatValue = 0f
    }

    // Padding comes before the click modifier, so the 8 dp gap at the top and end sits outside the
    // tappable area.
    Box(
        modifier = Modifier
            .padding(
                top = 8.dp,
                end = 8.dp,
            )
            .clickableWithBounce(
                onClick = { onCategoryClick() },
                enabled = enabled,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.decorations.pushBoxItemCornerRadius))
                .border(
                    width = 1.dp,
                    color = borderColor(itemState = viewData.itemState),
                    shape = RoundedCornerShape(AppTheme.decorations.pushBoxItemCornerRadius),
                )
                .background(color = backgroundColor(itemState = viewData.itemState))
                .height(32.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = with(BrandDecorations) { viewData.title.pushBoxTagTextModifier() },
                modifier = Modifier.padding(end = 8.dp),
                color = tagTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.pushBox.sectionItem,
            )

            // The icon uses the same tint as the title, so both change color together with the
            // state.
            Icon(
                painter = bellIcon(isSelected = isSelected),
                contentDescription = null,
                modifier = Modifier.graphicsLayer(
                    translationX = animateFloatAsState(
                        targetValue = iconTranslationX.floatValue,
                        animationSpec = tween(150),
                        label = "push box bell translationX",
                        finishedListener = null,
                    ).value,
                    rotationZ = animateFloatAsState(
                        targetValue = iconRotationZ.floatValue,
                        animationSpec = tween(150),
                        label = "push box bell rotationZ",
                        finishedListener = null,
                    ).value,
                ),
                tint = tagTextColor,
            )
        }
    }
}

@Composable
private fun textColor(itemState: PushBoxItemState): Color = when (itemState) {
    PushBoxItemState.IdleEnabled, PushBoxItemState.IdleDisabled -> AppTheme.colors.pushBoxTagTextIdleColor
    PushBoxItemState.SelectedEnabled -> AppTheme.colors.pushBoxTagTextSelectedColor
    PushBoxItemState.SelectedDisabled -> AppTheme.colors.pushBoxTagTextSelectedDisabledColor
}

@Composable
private fun backgroundColor(itemState: PushBoxItemState): Color = when (itemState) {
    PushBoxItemState.IdleEnabled -> AppTheme.colors.pushBoxBackgroundIdleColor
    PushBoxItemState.IdleDisabled -> AppTheme.colors.pushBoxBackgroundIdleDisabledColor
    PushBoxItemState.SelectedEnabled -> AppTheme.colors.pushBoxBackgroundSelectedColor
    PushBoxItemState.SelectedDisabled -> AppTheme.colors.pushBoxBackgroundSelectedDisabledColor
}

@Composable
private fun borderColor(itemState: PushBoxItemState): Color = when (itemState) {
    PushBoxItemState.IdleEnabled -> AppTheme.colors.pushBoxBorderIdleColor
    PushBoxItemState.IdleDisabled -> AppTheme.colors.pushBoxBorderIdleDisabledColor
    PushBoxItemState.SelectedEnabled -> AppTheme.colors.pushBoxBorderSelectedColor
    PushBoxItemState.SelectedDisabled -> AppTheme.colors.pushBoxBorderSelectedDisabledColor
}

@Composable
private fun bellIcon(isSelected: Boolean): Painter = if (isSelected) {
    Icons.bell_filled_light
} else {
    Icons.bell_outline_dark
}
