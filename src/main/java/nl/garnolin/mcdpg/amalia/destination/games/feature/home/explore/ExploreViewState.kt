/*
 * Snapshot that the explore page renders: lists keyed by their concrete HomeListState.Explore
 * class, so each class holds at most one list, plus an error that defaults to null.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore

import kotlinx.collections.immutable.ImmutableMap
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import kotlin.reflect.KClass

internal data class ExploreViewState(
    val lists: ImmutableMap<KClass<out HomeListState.Explore>, HomeListState.Explore>,
    val error: Throwable? = null
)
