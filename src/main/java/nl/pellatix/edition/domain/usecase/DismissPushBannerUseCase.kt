/*
 * Records that the user dismissed the edition push banner, passing the call straight to the banner
 * repository.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject
import nl.pellatix.edition.data.EditionPushBannerRepository

class DismissPushBannerUseCase @Inject constructor(
    private val editionPushBannerRepository: EditionPushBannerRepository,
) {
    suspend operator fun invoke() {
        editionPushBannerRepository.markDismissedByUser()
    }
}
