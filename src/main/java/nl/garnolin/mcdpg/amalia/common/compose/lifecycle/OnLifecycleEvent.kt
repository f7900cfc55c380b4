/*
 * Registers a LifecycleEventObserver while the composable is in composition and removes it on
 * dispose.
 */
package nl.garnolin.mcdpg.amalia.common.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Calls [onEvent] each time the composition's lifecycle owner goes through [event].
 */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event, onEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads the latest onEvent through this state, so a new lambda passed on
    // recomposition takes effect without re-registering.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // Keyed on owner and event: if either changes, the old observer is removed and a new one is
    // added.
    DisposableEffect(lifecycleOwner, event) {
        val observer = LifecycleEventObserver { _, received ->
            if (received == event) currentOnEvent()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
