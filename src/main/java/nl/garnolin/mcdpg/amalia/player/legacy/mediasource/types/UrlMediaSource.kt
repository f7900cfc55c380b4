/*
 * Describes a video played from a URL, with an optional ad, a live flag and thumbnails. Its
 * identity comes from the URI, and toMap adds these fields to the parent's map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.Image

data class UrlMediaSource(
    var contentUri: String = "",
    var adTag: Ad? = null,
    var isLive: Boolean = false,
    var thumbnail: String? = null,
    var thumbnailImage: Image? = null,
    var duration: Long = -1L
) : VideoAmaliaMediaSource(TYPE) {

    companion object {
        const val TYPE = "url"

        const val KEY_CONTENT_URI = "contentUri"
        const val KEY_AD_TAG = "adTag"
        const val KEY_IS_LIVE = "isLive"
        const val KEY_THUMBNAIL_URL = "thumbnailUrl"
        const val KEY_DURATION = "duration"
        const val KEY_THUMBNAIL_IMAGE = "thumbnailImage"
    }

    /**
     * Built only from contentUri as "rn:url:" plus the URI, so changing the ad, duration or
     * thumbnails never changes it.
     */
    override val uniqueIdentifier: String get() = "rn:$TYPE:$contentUri"

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_CONTENT_URI, contentUri)
            put(KEY_AD_TAG, adTag?.toMap())
            put(KEY_IS_LIVE, isLive)
            // The property is thumbnail but its key is thumbnailUrl; adTag and thumbnailImage are
            // emitted as nested maps, or null when absent.
            put(KEY_THUMBNAIL_URL, thumbnail)
            put(KEY_DURATION, duration)
            put(KEY_THUMBNAIL_IMAGE, thumbnailImage?.toMap())
        }
    }
}
