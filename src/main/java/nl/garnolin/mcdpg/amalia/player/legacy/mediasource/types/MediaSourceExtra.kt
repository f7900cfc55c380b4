/*
 * Holds the optional data fetched for a media source and flattens it into a map of nested maps
 * through toMap. Every field is mutable and nullable, and each present value is converted by its
 * own toMap. shareInfo has no key and is not written to the map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep

import java.io.Serializable
import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.AdResponse
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.model.ShareInfo

@Keep
data class MediaSourceExtra(
    var productionInfo: ProductionInfo? = null,
    var adResponse: AdResponse? = null,
    var clip: Clip? = null,
    var podcastEpisode: MyChannelsPodcastEpisodeData? = null,
    var recommendations: Recommendations? = null,
    var shareInfo: ShareInfo? = null
) : Serializable, Emittable {

    companion object {
        const val KEY_PRODUCTION_INFO = "productionInfo"
        const val KEY_AD_TAG = "adTag"
        const val KEY_OMNY_CLIP = "omnyClip"
        const val KEY_PODCAST_EPISODE = "podcastEpisode"
        const val KEY_RECOS = "recommendations"
    }

    /**
     * Absent values get no key at all rather than a null entry, so readers must check for missing
     * keys; for example, with only clip set the result is a map with just "omnyClip".
     */
    override fun toMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        productionInfo?.let { map[KEY_PRODUCTION_INFO] = it.toMap() }
        // Only the ad response's result is emitted, under the "adTag" key; if adResponse is set
        // but its result is null, no entry is added.
        adResponse?.result?.let { map[KEY_AD_TAG] = it.toMap() }
        clip?.let { map[KEY_OMNY_CLIP] = it.toMap() }
        podcastEpisode?.let { map[KEY_PODCAST_EPISODE] = it.toMap() }
        recommendations?.let { map[KEY_RECOS] = it.toMap() }

        return map
    }
}
