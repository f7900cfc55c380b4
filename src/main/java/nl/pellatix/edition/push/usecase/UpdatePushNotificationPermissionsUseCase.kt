/*
 * Asks PushPermissionsRepository to update the push permission, and returns nothing to the caller.
 */
package nl.pellatix.edition.push.usecase

import javax.inject.Inject
import nl.pellatix.edition.push.repository.PushPermissionsRepository

class UpdatePushNotificationPermissionsUseCase @Inject constructor(
    private val pushPermissionsRepository: PushPermissionsRepository,
) {
    operator fun invoke() {
        pushPermissionsRepository.updatePushPermission()
    }
}
