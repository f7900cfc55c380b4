/*
 * Keeps a navigation backstack as one immutable snapshot in Compose state. navigate and pop build
 * a new list and replace the snapshot together with the action that made it, so readers always see
 * matching entries and action. rememberNavController restores it through a list saver that
 * flattens entries into alternating id and destination values.
 */
package dev.belritec.navigation.reimagined

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * One destination on a backstack.
 */
@Stable
class NavEntry<T>(val id: NavId, val destination: T)

/**
 * The destinations of a [NavController], the top one last, and the [action] that made them so.
 */
@Stable
class NavBackstack<T>(val entries: List<NavEntry<T>>, val action: NavAction)

/**
 * Holds the backstack a navigation host shows; changes to it recompose the host.
 */
@Stable
class NavController<T>(initialEntries: List<NavEntry<T>>) {
    /**
     * A new controller starts as if reached by Navigate.
     */
    var backstack: NavBackstack<T> by mutableStateOf(NavBackstack(initialEntries, NavAction.Navigate))
        private set

    fun setNewBackstack(entries: List<NavEntry<T>>, action: NavAction) {
        backstack = NavBackstack(entries, action)
    }
}

/**
 * Puts [destination] on top of the backstack.
 */
fun <T> NavController<T>.navigate(destination: T) {
    // Each navigate gets a fresh NavId, so navigating twice to the same destination makes two
    // entries with separate state.
    setNewBackstack(backstack.entries + NavEntry(NavId(), destination), NavAction.Navigate)
}

/**
 * Removes the top destination; returns false when the backstack was already empty.
 */
fun <T> NavController<T>.pop(): Boolean {
    if (backstack.entries.isEmpty()) return false
    setNewBackstack(backstack.entries.dropLast(1), NavAction.Pop)
    return true
}

/**
 * A [NavController] that starts with [initialBackstack] and keeps its backstack across recreation,
 * so the destinations must be saveable (for example Parcelable).
 */
@Composable
fun <T> rememberNavController(initialBackstack: List<T>): NavController<T> =
    rememberSaveable(saver = navControllerSaver()) {
        NavController(initialBackstack.map { NavEntry(NavId(), it) })
    }

/**
 * Example: entries (a, X) and (b, Y) save as [a, X, b, Y], and restore takes chunks of two back
 * into entries. The restored action is always Navigate, whatever it was before saving.
 */
private fun <T> navControllerSaver() = listSaver<NavController<T>, Any?>(
    save = { controller -> controller.backstack.entries.flatMap { listOf(it.id, it.destination) } },
    restore = { saved ->
        @Suppress("UNCHECKED_CAST")
        NavController(saved.chunked(2).map { (id, destination) -> NavEntry(id as NavId, destination as T) })
    },
)
