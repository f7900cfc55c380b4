package be.pellatix.advertising.cxense.models

import io.piano.android.cxense.model.UserIdentity

object CxenseUserIdentifier {
    /**
     * Convert user id's and id types to a UserIdentity object
     */
    fun asUserIdentity(userId: String, userType: String) = UserIdentity(
        userType,
        userId
    )

    /**
     * Convert user id's (key) and id types (value) to a list of UserIdentity objects
     */
    fun asUserIdentities(userInfo: Map<String, String>) = userInfo.map {
        // Each map key becomes the user id and its value the id type, so UserIdentity receives
        // them as (type, id); swapping the map's roles would swap the fields.
        asUserIdentity(it.key, it.value)
    }
}
