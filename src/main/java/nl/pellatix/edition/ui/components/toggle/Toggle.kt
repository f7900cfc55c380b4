package nl.pellatix.edition.ui.components.toggle

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.ui.components.toggle.ToggleSelection.First
import nl.pellatix.edition.ui.components.toggle.ToggleSelection.Second
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * A core component representing a two option toggle.
 * With the mark in the middle of the component one of the options can be selected and the other is
 * highlighted in contrast.
 *
 * Animations
 * When the mark is swapping it has an animation that when moving over the bar containing the options
 * in the middle it rounding the square of the mark (marked colour) and when hitting the option the
 * highlighted part of the mark (marked colour) looks like it is filling the hit option.
 * Additional on clicking the options there is a bounce animation included.
 *
 * The text values used in the composable can be send in via a view data object using the
 * [ToggleViewData] data object, this argument also enables to give specific colours to the
 * background and text to fit the brand colours.
 *
 * Also the toggle options can be selected by clicking on them but the highlight of the selection
 * always needs to be changed when the actual selection state changes.
 *
 * @param modifier [Modifier] modifier to customize the modifier around the toggle.
 * @param viewData [ToggleViewData] the view data including the optionally provided colours used in
 * the toggle and required fields like the text to be used for the options and which option is
 * selected.
 * @param onSelectionChange An optional lambda with the argument of [ToggleSelection] as which
 * options is chosen or the selected option and the a lambda used when one of the options is
 * clicked ([ToggleViewData.options] as the argument for the function.
 */
@Composable
public fun Toggle(
    modifier: Modifier = Modifier,
    viewData: ToggleViewData,
    onSelectionChange: (ToggleSelection, ViewDataString) -> Unit = { _, _ -> },
) {
    Box(
        modifier = modifier
            .width(Size.x1875)
            .height(TOGGLE_HEIGHT)
            .border(
                width = 1.5.dp,
                color = viewData.colors.backgroundStrokeColor(),
                shape = RoundedCornerShape(100),
            )
            .background(
                color = viewData.colors.backgroundColor(),
                shape = RoundedCornerShape(100),
            )
            .padding(Spacing.x025),
    ) {
        // Two weighted spacers are included to make the active element move within the toggle background.
        // The delay on the change ensures the marked state fills the toggle option when selected.
        val weightLeft by animateFloatAsState(
            targetValue = if (viewData.selectedOption == Second) {
                // The left spacer grows only after a 200 ms delay when moving to Second, while the
                // right spacer shrinks at once; the mismatch briefly widens the free space so the
                // mark appears to stretch into the option it lands on.
                1f
            } else {
                // A weight of exactly 0 is not allowed by Modifier.weight, so a tiny positive
                // value stands in for "no space"; the spacer then takes effectively none of the
                // free width and the mark sits against the start edge.
                0.00001f
            },
            animationSpec = tween(delayMillis = if (viewData.selectedOption == Second) 200 else 0),
            label = "animatedWeightLeft",
        )
        val weightRight by animateFloatAsState(
            targetValue = if (viewData.selectedOption == Second) {
                // Same reason as the left weight: weight must stay above zero, so this tiny value
                // collapses the right spacer and pushes the mark to the end edge.
                0.000001f
            } else {
                1f
            },
            animationSpec = tween(delayMillis = if (viewData.selectedOption == Second) 0 else 200),
            label = "animatedWeightRight",
        )
        // Drawn before the options so the mark sits behind the option texts inside the shared Box.
        Row(modifier = Modifier.fillMaxHeight()) {
            Spacer(modifier = Modifier.weight(weightLeft))
            // The mark takes weight 1 beside two spacers whose weights sum to about 1, so at rest
            // it covers half the row, matching one option's width.
            Box(
                modifier = Modifier
                    .padding(Spacing.x025)
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        color = viewData.colors.activeColor(),
                        shape = animatedRoundedCornerShape(viewData.selectedOption),
                    ),
            )
            Spacer(modifier = Modifier.weight(weightRight))
        }
        ToggleOptionsLayout(viewData = viewData) {
            // Selection is decided by comparing the clicked text with the first option, so two
            // options with equal text both report First.
            val selectedToggle = if (it == viewData.options.first) {
                First
            } else {
                Second
            }
            // The toggle does not change its own state; the highlight moves only when the caller
            // passes a new selectedOption in viewData.
            onSelectionChange(selectedToggle, it)
        }
    }
}

@Composable
private fun RowScope.ToggleOption(
    text: ViewDataString,
    customColor: ViewDataColor,
    shape: RoundedCornerShape,
    onToggleChange: (ViewDataString) -> Unit,
) {
    // Clipping to the side shape before the click modifier keeps the bounce and click ripple
    // inside the rounded outer edge of this option.
    Box(
        modifier = Modifier
            .clip(shape)
            .fillMaxHeight()
            .clickableWithBounce { onToggleChange(text) }
            .weight(1f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text(),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                color = customColor(),
                fontSize = FontSize.x75,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontFamily.primary(AppTheme.brand),
                lineHeight = LineHeight.x100,
            ),
        )
    }
}

@Composable
private fun ToggleOptionsLayout(
    viewData: ToggleViewData,
    onToggleChange: (ViewDataString) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first option is rounded only on its start side so the two options together form one
        // pill with a straight seam in the middle.
        ToggleOption(
            text = viewData.options.first,
            customColor = if (viewData.selectedOption == First) {
                viewData.colors.selectedTextColor
            } else {
                viewData.colors.notSelectedTextColor
            },
            shape = sideRounderCornerShape(endRounded = false),
            onToggleChange = onToggleChange,
        )
        ToggleOption(
            text = viewData.options.second,
            customColor = if (viewData.selectedOption == Second) {
                viewData.colors.selectedTextColor
            } else {
                viewData.colors.notSelectedTextColor
            },
            shape = sideRounderCornerShape(startRounded = false),
            onToggleChange = onToggleChange,
        )
    }
}

@Composable
private fun animatedRoundedCornerShape(
    selectedOption: ToggleSelection,
): RoundedCornerShape {
    val secondSelected = selectedOption == Second
    // Each corner animates on its own; the shape is rebuilt on every frame from the current
    // animated values, so it must be called from composition, not cached.
    return RoundedCornerShape(
        topStart = animateDpAsState(
            targetValue = if (secondSelected) {
                0.dp
            } else {
                50.dp
            },
            animationSpec = tween(delayMillis = if (secondSelected) 200 else 0),
            label = "topStart rounding",
        ).value,
        topEnd = animateDpAsState(
            targetValue = if (secondSelected) {
                50.dp
            } else {
                0.dp
            },
            animationSpec = tween(delayMillis = if (secondSelected) 0 else 200),
            label = "topEnd rounding",
        ).value,
        bottomEnd = animateDpAsState(
            targetValue = if (secondSelected) {
                50.dp
            } else {
                0.dp
            },
            animationSpec = tween(delayMillis = if (secondSelected) 0 else 200),
            label = "bottomEnd rounding",
        ).value,
        bottomStart = animateDpAsState(
            targetValue = if (secondSelected) {
                0.dp
            } else {
                50.dp
            },
            animationSpec = tween(delayMillis = if (secondSelected) 200 else 0),
            label = "bottomStart rounding",
        ).value,
    )
}

@Composable
private fun sideRounderCornerShape(
    startRounded: Boolean = true,
    endRounded: Boolean = true,
): RoundedCornerShape = RoundedCornerShape(
    topStart = if (startRounded) {
        // Using the full toggle height as the corner radius guarantees a fully round end, since a
        // radius is capped at half the smaller side.
        TOGGLE_HEIGHT
    } else {
        0.dp
    },
    topEnd = if (endRounded) {
        TOGGLE_HEIGHT
    } else {
        0.dp
    },
    bottomEnd = if (endRounded) {
        TOGGLE_HEIGHT
    } else {
        0.dp
    },
    bottomStart = if (startRounded) {
        TOGGLE_HEIGHT
    } else {
        0.dp
    },
)

private val TOGGLE_HEIGHT = Size.x400
