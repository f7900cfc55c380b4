/*
 * Holds one shared composable lambda that renders LoadingStateEom, reused by callers.
 */
package nl.pellatix.edition.ui.eom

import androidx.compose.runtime.Composable
import nl.pellatix.ui.widget.eom.LoadingStateEom

internal object ComposableSingletons {
    val loadingStateContent: @Composable () -> Unit =
        @Composable {
            LoadingStateEom()
        }
}
