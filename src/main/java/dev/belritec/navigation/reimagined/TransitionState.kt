package dev.belritec.navigation.reimagined

import androidx.compose.runtime.Stable

/**
 * Target and current snapshots of a transition.
 */
@Stable
internal data class TransitionState<T>(
    val targetSnapshot: T,
    val currentSnapshot: T,
)
