package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.userprofile.base.EventsManager
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

class InHouseDataEventsManager : EventsManager {
    /**
     * Intentionally a no-op.
     */
    override fun handleEvent(userProfileEvent: UserProfileEvent) {
        // Events are not handled for in-house data
    }

}
