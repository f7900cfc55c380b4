/*
 * Exposes the session's player starting method, or null when unset or not a String.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import com.pellatix.trackerproperties.MCDPGTrackerProperties

internal class AmaliaPlayerTrackingProperties {

    val playerStartingMethod: String?
        get() = MCDPGTrackerProperties.getSessionProperty("player_starting_method") as? String
}
