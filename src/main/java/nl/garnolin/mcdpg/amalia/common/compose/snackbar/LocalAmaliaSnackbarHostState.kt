package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.compositionLocalOf

/**
 * Composition local that provides the [SnackbarHostState].
 */
val LocalAmaliaSnackbarHostState = compositionLocalOf { SnackbarHostState() }
