/*
 * Adds one key-value pair to the ad-tag properties stored under a player key.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import com.pellatix.trackerproperties.MCDPGAdTagProperties

class AmaliaPlayerTrackingAdProperties {
    fun addProperty(playerKey: String, key: String, value: Any) {
        MCDPGAdTagProperties.addProperty(playerKey, key, value)
    }
}
