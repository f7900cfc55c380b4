/*
 * Maps the current window's width class to concrete layout values. The composable helpers compute
 * a WindowSizeClass from a fragment's host activity or from an activity itself. Callers then index
 * a responsive token with the width class, for example spacing[sizeClass], to pick its compact,
 * medium or expanded value. Any other class falls back to compact and logs an error.
 */
package nl.pellatix.edition.ui.components.screensize

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.ResponsiveGridColumns
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Must be called while the fragment is attached, because requireActivity throws otherwise.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun Fragment.rememberWindowSizeClass(): WindowSizeClass =
    calculateWindowSizeClass(activity = requireActivity())

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun Activity.rememberWindowSizeClass(): WindowSizeClass = calculateWindowSizeClass(activity = this)

/**
 * Relies on width classes being ordered, so Medium and Expanded count as large and Compact does
 * not.
 */
fun WindowWidthSizeClass.isLarge() = this >= WindowWidthSizeClass.Medium

// Logs an unknown size class as an error; callers fall back to the compact value
private fun logUnexpectedSizeClass(size: WindowWidthSizeClass) {
    // Nothing is logged when no logger is set on Tolbaaken.
    Tolbaaken.logger?.let { logger ->
        Tolbaaken.log(logger, null, "Unexpected size class: $size", null, TolbaakenLogLevel.Error)
    }
}

/**
 * For example, Expanded returns the expanded field, while an unmatched class reaches the else
 * branch, which logs first and then yields compact.
 */
operator fun ResponsiveDimension.get(size: WindowWidthSizeClass): Dp =
    when (size) {
        WindowWidthSizeClass.Compact -> compact
        WindowWidthSizeClass.Medium -> medium
        WindowWidthSizeClass.Expanded -> expanded
        else -> logUnexpectedSizeClass(size).let { compact }
    }

operator fun ResponsiveSpacing.get(size: WindowWidthSizeClass): Dp =
    when (size) {
        WindowWidthSizeClass.Compact -> compact
        WindowWidthSizeClass.Medium -> medium
        WindowWidthSizeClass.Expanded -> expanded
        else -> logUnexpectedSizeClass(size).let { compact }
    }

operator fun ResponsiveGridColumns.get(size: WindowWidthSizeClass): Int =
    when (size) {
        WindowWidthSizeClass.Compact -> compact
        WindowWidthSizeClass.Medium -> medium
        WindowWidthSizeClass.Expanded -> expanded
        else -> logUnexpectedSizeClass(size).let { compact }
    }

operator fun ResponsiveTextStyle.get(size: WindowWidthSizeClass): TextStyle =
    when (size) {
        WindowWidthSizeClass.Compact -> compact
        WindowWidthSizeClass.Medium -> medium
        WindowWidthSizeClass.Expanded -> expanded
        else -> logUnexpectedSizeClass(size).let { compact }
    }
