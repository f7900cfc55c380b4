/*
 * Gives callers the push-notification permission as a StateFlow of Boolean, passed straight
 * through from PushPermissionsRepository, so it can be read or observed.
 */
package nl.pellatix.edition.push.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.edition.push.repository.PushPermissionsRepository

class HasPushNotificationsPermissionUseCase @Inject constructor(
    private val pushPermissionsRepository: PushPermissionsRepository,
) {
    operator fun invoke(): StateFlow<Boolean> {
        return pushPermissionsRepository.hasPushNotificationsPermission
    }
}
