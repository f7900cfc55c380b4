package dev.belritec.navigation.reimagined

import androidx.compose.runtime.Stable

/**
 * State of a ScopingNavHost.
 */
@Stable
interface ScopingNavHostState<T : Any, S : Any> : NavHostState<T>
