/*
 * Use case that reads the repository's page-view id for a type; AdvertisementLoadingHandler calls
 * it on every ad load.
 */
package nl.pellatix.edition.advertisement.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.advertisement.data.AdvertisementRepository
import nl.pellatix.edition.domain.PageViewType

class GetAdvertisementPageViewIdUseCase @Inject constructor(
    private val repository: AdvertisementRepository
) {
    operator fun invoke(type: PageViewType): String {
        return repository.getPageViewId(type)
    }
}
