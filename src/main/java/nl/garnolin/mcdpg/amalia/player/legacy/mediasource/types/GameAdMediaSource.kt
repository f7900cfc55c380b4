/*
 * An ad-only source described by a page url and an origin. The url alone forms its unique
 * identifier and serves as its content id, and both values are added to the base map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

/**
 * The ad shown before a game: the ad tag is built for the game's page url and its origin.
 */
data class GameAdMediaSource(
    val url: String,
    val origin: String,
) : AdMediaSource(TYPE) {

    override val uniqueIdentifier: String
        get() = "rn:$TYPE:$url"

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_URL, url)
            put(KEY_ORIGIN, origin)
        }
    }

    companion object {
        const val TYPE = "gamead"
        const val KEY_URL = "url"
        const val KEY_ORIGIN = "origin"
    }
}
