/*
 * Immutable home screen state, replaced through copy when it changes.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home

internal data class HomeViewState(
    val showIntroduction: Boolean
)
