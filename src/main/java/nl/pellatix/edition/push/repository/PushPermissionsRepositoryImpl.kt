/*
 * Mirrors NotificationManagerCompat.areNotificationsEnabled into a read-only StateFlow; the value
 * is re-read only when updatePushPermission is called, so system changes appear only after a
 * refresh.
 */
package nl.pellatix.edition.push.repository

import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PushPermissionsRepositoryImpl @Inject constructor(
    private val notificationManager: NotificationManagerCompat
) : PushPermissionsRepository {

    private val _arePushNotificationsAllowed = MutableStateFlow(false)
    override val hasPushNotificationsPermission: StateFlow<Boolean> = _arePushNotificationsAllowed.asStateFlow()

    /**
     * Replaces the false placeholder with the real setting at construction time.
     */
    init {
        updatePushPermission()
    }

    override fun updatePushPermission() {
        _arePushNotificationsAllowed.value = notificationManager.areNotificationsEnabled()
    }
}
