package dev.belritec.navigation.reimagined

import androidx.compose.runtime.Stable

/**
 * A destination as a navigation host shows it.
 */
@Stable
class NavHostEntry<T>(val id: NavId, val destination: T)

/**
 * A scope shared by several entries of a scoping navigation host.
 */
@Stable
class ScopedNavHostEntry<S>(val id: NavId, val scope: S)

/**
 * The scope of a scoping navigation host's content.
 */
@Stable
interface ScopingNavHostScope<T, S>

/**
 * State of a navigation host.
 */
@Stable
interface NavHostState<T>
