package nl.pellatix.edition.ui.components.snackbar

/**
 * Default style implementation that follows the interface exactly with blank implementations only.
 * This means all default styling values from [SnackBarComposableStyle] are used.
 */
object DefaultSnackBarComposableStyle : SnackBarComposableStyle
