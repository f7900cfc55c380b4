/*
 * Exposes whether notifications are allowed and lets callers refresh it.
 */
package nl.pellatix.edition.push.repository

import kotlinx.coroutines.flow.StateFlow

interface PushPermissionsRepository {

    val hasPushNotificationsPermission: StateFlow<Boolean>

    fun updatePushPermission()

}
