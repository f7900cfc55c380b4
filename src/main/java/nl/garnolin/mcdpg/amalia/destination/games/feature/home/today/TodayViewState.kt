/*
 * Holds Today view state: at most one HomeListState.Today per concrete subclass, keyed by its
 * class, plus an optional error.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.today

import kotlinx.collections.immutable.ImmutableMap
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import kotlin.reflect.KClass

internal data class TodayViewState(
    val lists: ImmutableMap<KClass<out HomeListState.Today>, HomeListState.Today>,
    val error: Throwable? = null
)
