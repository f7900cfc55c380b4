/*
 * Declares a single entry point that accepts any UserProfileEvent for handling.
 */
package be.pellatix.advertising.userprofile.base

import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

interface EventsManager {
    fun handleEvent(userProfileEvent:UserProfileEvent)
}
