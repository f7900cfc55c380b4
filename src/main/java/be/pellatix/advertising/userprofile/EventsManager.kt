/*
 * Logs every incoming profile event, then passes it unchanged, in list order, to each events
 * manager given at construction.
 */
package be.pellatix.advertising.userprofile

import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

class EventsManager(
    private val eventManagers: List<be.pellatix.advertising.userprofile.base.EventsManager>,
    private val logger: Logger = Logger
) : be.pellatix.advertising.userprofile.base.EventsManager {
    override fun handleEvent(userProfileEvent: UserProfileEvent) {
        logger.d("Tracking $userProfileEvent")

        eventManagers.forEach { it.handleEvent(userProfileEvent) }
    }
}
