/*
 * Parcelable holder of a publication id and string start parameters, passable between Android
 * components.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GamePlayerHostData(
    val publicationId: String,
    val startParams: Map<String, String>
) : Parcelable
