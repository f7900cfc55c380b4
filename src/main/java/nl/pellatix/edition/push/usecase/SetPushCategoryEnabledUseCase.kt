/*
 * Turns one push category on or off by its id, forwarding both arguments unchanged to
 * PushRepository.
 */
package nl.pellatix.edition.push.usecase

import javax.inject.Inject
import nl.pellatix.edition.push.repository.PushRepository

class SetPushCategoryEnabledUseCase @Inject constructor(
    private val pushRepository: PushRepository,
) {
    operator fun invoke(categoryId: String, enabled: Boolean) {
        pushRepository.setCategoryEnabled(categoryId, enabled)
    }
}
