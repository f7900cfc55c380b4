/*
 * Wraps an optional ad URL tag as an ad source, identified by that URL and serialized with the
 * tag's own map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.Ad

/**
 * AdMediaSource that holds an ad tag.
 *
 * @property adTag the ad tag.
 */
data class UrlAdMediaSource(val adTag: Ad.Url?) : AdMediaSource(TYPE) {
    /**
     * With a null tag the identifier reads "rn:ad:null".
     */
    override val uniqueIdentifier: String get() =
        "rn:$TYPE:${adTag?.url}"

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_ADTAG_KEY, adTag?.toMap())
        }
    }

    companion object {
        const val TYPE = "ad"
        const val KEY_ADTAG_KEY = "adTag"
    }
}
