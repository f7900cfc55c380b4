// Stand-in for the Piano/Cxense SDK (not served here; the tree holds some of its model classes): the audience service is not rebuilt. Events are kept in a local queue and never sent, identities are made on the device, and lookups that need the service answer with an error.
package io.piano.android.cxense

import io.piano.android.cxense.model.Event
import io.piano.android.cxense.model.UserIdentity
import java.util.UUID

class CxenseSdk private constructor() {
    val configuration = CxenseConfiguration()

    /** The identity this device is known by; made once per process. */
    val userId: String = UUID.randomUUID().toString()

    val defaultUserId: String? get() = userId

    /**
     * Held in memory only, so queued events are lost when the process ends, unlike the Cxense SDK,
     * which stores events and sends them on its dispatch period.
     */
    private val queue = mutableListOf<Event>()

    /** Events waiting for a dispatch that the stand-in never makes. */
    val queuedEvents: List<Event> get() = queue.toList()

    fun pushEvents(vararg events: Event) {
        queue += events
    }

    fun getUserSegmentIds(userIds: List<UserIdentity>, siteGroupIds: List<String>, callback: LoadCallback<List<String>>) {
        callback.onError(unavailable())
    }

    fun <T> executePersistedQuery(endpoint: String, persistedQueryId: String, callback: LoadCallback<T>) {
        callback.onError(unavailable())
    }

    fun addUserExternalLink(accessUserIdentity: String, linkUserIdentity: UserIdentity, callback: LoadCallback<UserIdentity>) {
        callback.onError(unavailable())
    }

    private fun unavailable() = IllegalStateException("The Cxense service is not available")

    companion object {
        private val sharedInstance by lazy { CxenseSdk() }

        @JvmStatic
        fun getInstance(): CxenseSdk = sharedInstance
    }
}
