/*
 * Keeps the host entries and scoped host entries given to a scoping nav host scope, with their
 * out-projected types narrowed to T and S by casts.
 */
package dev.belritec.navigation.reimagined

import androidx.compose.runtime.Stable

@Stable
open class ScopingNavHostScopeImpl<T : Any, S : Any>(
    hostEntries: List<NavHostEntry<out T>>,
    scopedHostEntries: Map<S, ScopedNavHostEntry<out S>>
) : ScopingNavHostScope<T, S> {

    /**
     * Generic types are erased at runtime, so this cast is not checked and does not throw here.
     */
    @Suppress("UNCHECKED_CAST")
    private val hostEntries: List<NavHostEntry<T>> = hostEntries as List<NavHostEntry<T>>

    @Suppress("UNCHECKED_CAST")
    private val scopedHostEntries: Map<S, ScopedNavHostEntry<S>> =
        scopedHostEntries as Map<S, ScopedNavHostEntry<S>>
}
