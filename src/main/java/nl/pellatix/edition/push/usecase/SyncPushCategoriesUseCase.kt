/*
 * Asks PushRepository to sync push categories, tagging the request with the place in the app it
 * comes from.
 */
package nl.pellatix.edition.push.usecase

import javax.inject.Inject
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.repository.PushRepository

class SyncPushCategoriesUseCase @Inject constructor(
    private val pushRepository: PushRepository,
) {
    /**
     * Callers that pass no location are treated as coming from Settings.
     */
    operator fun invoke(
        location: PushSettingsLocation = PushSettingsLocation.Settings,
    ) {
        pushRepository.syncPushCategories(location)
    }
}
