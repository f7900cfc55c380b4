/*
 * Wires Compose's BackHandler to the controller; enabled is recomputed on each recomposition,
 * which a backstack change triggers.
 */
package dev.belritec.navigation.reimagined

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Pops the [controller]'s backstack on system back while it holds more than one destination; with
 * one left, back goes to the host as usual.
 */
@Composable
fun <T> NavBackHandler(controller: NavController<T>) {
    BackHandler(enabled = controller.backstack.entries.size > 1) {
        controller.pop()
    }
}
