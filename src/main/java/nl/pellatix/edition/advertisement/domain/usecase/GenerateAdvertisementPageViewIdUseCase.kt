/*
 * Use case that calls the repository's regeneratePageViewId for one page-view type and returns the
 * id it produces.
 */
package nl.pellatix.edition.advertisement.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.advertisement.data.AdvertisementRepository
import nl.pellatix.edition.domain.PageViewType

class GenerateAdvertisementPageViewIdUseCase @Inject constructor(
    private val repository: AdvertisementRepository
) {
    operator fun invoke(type: PageViewType): String {
        return repository.regeneratePageViewId(type)
    }
}
