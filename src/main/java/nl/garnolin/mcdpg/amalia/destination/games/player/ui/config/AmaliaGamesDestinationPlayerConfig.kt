package nl.garnolin.mcdpg.amalia.destination.games.player.ui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the games destination asks the player to play: a publication, with start parameters for the
 * game (from a deep link) when there are any.
 */
@Parcelize
public data class AmaliaGamesDestinationPlayerConfig(
    val publicationId: String,
    val startParams: Map<String, String>?,
) : Parcelable
