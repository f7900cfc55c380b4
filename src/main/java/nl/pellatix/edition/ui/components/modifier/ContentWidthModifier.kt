package nl.pellatix.edition.ui.components.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.AppTheme

/**
 * Keeps content at most the theme's content width wide, so text lines stay readable on tablets;
 * with [fillMaxWidth] it takes the width up to that limit. The limit is the widest screens' (a
 * narrower screen is its own limit), so screens composed outside AppTheme (settings dialogs, debug
 * screens) keep it too.
 */
@Composable
fun Modifier.restrictedContentWidth(fillMaxWidth: Boolean = true): Modifier =
    widthIn(max = AppTheme.dimensions.contentMaxWidth.expanded)
        .conditional(fillMaxWidth) { fillMaxWidth() }

/**
 * Reports the measured height in dp each time it changes.
 */
fun Modifier.onHeightPositioned(density: Density, onHeight: ((Dp) -> Unit)?): Modifier =
    onSizeChanged { size -> onHeight?.invoke(with(density) { size.height.toDp() }) }
