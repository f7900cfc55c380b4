/*
 * Defines parcelable routes into the games destination: home, or a game's details opened
 * standalone or from home, both keyed by a game id with optional variant and publication.
 */
package nl.garnolin.mcdpg.amalia.destination.games.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public sealed interface MCDPGGamesDestinationRoute : Parcelable {
    @Parcelize
    public object Home : MCDPGGamesDestinationRoute

    /**
     * The id is private here, so callers read it through each subclass's own id property.
     */
    public sealed class Details(private val id: Id) : MCDPGGamesDestinationRoute {
        @Parcelize
        public data class Id(
            val gameId: String,
            val variantId: String? = null,
            val publication: Publication? = null,
        ) : Parcelable {
            @Parcelize
            public data class Publication(
                val publicationId: String,
                val startParams: Map<String, String>,
            ) : Parcelable
        }

        @Parcelize
        public data class Standalone(val id: Id) : Details(id)

        @Parcelize
        public data class FromHome(val id: Id) : Details(id)
    }
}
