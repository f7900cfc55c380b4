/*
 * Reads the tracker and ad-tag property maps for one player key once, at construction, and exposes
 * two values from them through getProperties.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import com.pellatix.trackerproperties.MCDPGAdTagProperties
import com.pellatix.trackerproperties.MCDPGTrackerProperties

class AmaliaExternalTrackingPropertiesProvider(
    playerKey: String,
    mcdpgTrackerProperties: MCDPGTrackerProperties = MCDPGTrackerProperties,
    mcdpgAdTagProperties: MCDPGAdTagProperties = MCDPGAdTagProperties
) {
    private val trackerProperties: HashMap<String, Any> = mcdpgTrackerProperties.getProperties(playerKey)
    private val adTagProperties: HashMap<String, Any> = mcdpgAdTagProperties.getProperties(playerKey)

    fun getProperties(): AmaliaExternalTrackingProperties {
        // Each value is null when its key is missing or holds another type. articleId comes from
        // the id entry inside the nested article map.
        return AmaliaExternalTrackingProperties(
            playerPlaybackMode = trackerProperties["playerPlaybackMode"] as? String,
            articleId = (adTagProperties["article"] as? Map<String, Any>)?.get("id") as String?
        )
    }
}
