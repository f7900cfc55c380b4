package nl.pellatix.edition.viewdata

import androidx.compose.runtime.Immutable

/**
 * ViewData objects hold data required for a view to display.
 */
@Immutable
sealed interface ViewDataColor
