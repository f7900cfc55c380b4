/*
 * An audio podcast source keyed by id. All of its display metadata (title, subtitle, image, access
 * category and share info) is read through extra's podcastEpisode. Until extra holds an episode,
 * these values are null and isMetaDataAvailable is false. fetchState records loading progress, and
 * toMap adds the type, id and fetch state to the parent's map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.ext.toUTCDateTimeString
import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.ShareInfo

data class MyChannelsPodcastMediaSource(
    val id: String,
) : AudioAmaliaMediaSource(TYPE), SharableMediaSource {

    var fetchState: NetworkState = NetworkState.Idle

    val podcastEpisode: MyChannelsPodcastEpisodeData?
        get() = extra?.podcastEpisode

    val contentAccessCategory: ContentAccessCategory
        get() = podcastEpisode?.contentAccessCategory ?: ContentAccessCategory.Default

    override val shareInfo: ShareInfo? get() = extra?.shareInfo

    override val title: String? get() = podcastEpisode?.title

    override val subtitle: String?
        get() {
            // Gives the duration, then " | ", then the publication time as UTC, or null when there
            // is no episode.
            return podcastEpisode?.let {
                "${it.durationMs.toHHmSS()} | ${it.publicationTimeStampMs.toUTCDateTimeString()}"
            }
        }

    override val isMetaDataAvailable: Boolean
        get() = podcastEpisode != null

    override val imageUrl: String? get() = podcastEpisode?.imageUrl

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().also {
            // Writing the type here replaces any value that the parent map holds under "type".
            it[KEY_TYPE] = TYPE
            it[KEY_ID] = id
            it[KEY_FETCH_STATE] = fetchState.toMap()
        }
    }

    /**
     * Built from id alone with no custom override; for example, id "42" gives "rn:podcast:42".
     */
    override val uniqueIdentifier: String
        get() = "rn:$TYPE:$id"

    fun isPremium(): Boolean {
        return contentAccessCategory.isPremium()
    }

    companion object {
        val TYPE = "podcast"

        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_FETCH_STATE = "fetchState"
    }

    class Factory {
        /**
         * The mcId argument becomes the source's id.
         */
        fun create(mcId: String) = MyChannelsPodcastMediaSource(mcId)
    }
}
