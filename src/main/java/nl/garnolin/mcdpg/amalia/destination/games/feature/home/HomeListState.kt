/*
 * Models the home list's sections as a sealed hierarchy of UI states under Today and Explore. Each
 * section is either loading or ready with an immutable item list, so a `when` over a section can
 * be exhaustive.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home

import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.NewsItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem

sealed interface HomeListState {

    sealed interface Today : HomeListState {

        sealed interface News : Today {
            /**
             * A singleton object with no data, so every News loading state is the same instance.
             */
            object Loading : News

            data class Ready(val items: ImmutableList<NewsItem>) : News
        }

        /**
         * Separate from Explore.Bundles even though both hold GameBundle lists, so each tab's
         * bundles are matched independently.
         */
        sealed interface Bundles : Today {
            object Loading : Bundles

            data class Ready(val items: ImmutableList<GameBundle>) : Bundles
        }
    }

    sealed interface Explore : HomeListState {

        sealed interface RecentlyPlayed : Explore {
            /**
             * Idle is distinct from Loading here, the only section with a state before loading.
             */
            object Idle : RecentlyPlayed

            /**
             * The only loading state that carries data, so it is a data class rather than an
             * object.
             */
            data class Loading(val count: Int) : RecentlyPlayed

            data class Ready(val items: ImmutableList<RecentlyPlayedOptionItem>) :
                RecentlyPlayed
        }

        sealed interface Featured : Explore {
            object Loading : Featured

            data class Ready(val items: ImmutableList<GameList>) : Featured
        }

        sealed interface Bundles : Explore {
            object Loading : Bundles

            data class Ready(val items: ImmutableList<GameBundle>) : Bundles
        }

        sealed interface Playlists : Explore {
            object Loading : Playlists

            /**
             * Holds the same GameList type as Featured, but as its own type.
             */
            data class Ready(val items: ImmutableList<GameList>) : Playlists
        }
    }
}
