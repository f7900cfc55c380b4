/*
 * Initializes the advertisement repository with the injected analytics dispatcher, so callers
 * invoke this use case with no arguments.
 */
package nl.pellatix.edition.advertisement.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.advertisement.data.AdvertisementRepository
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher

class InitializeAdvertisementConfigUseCase @Inject constructor(
    private val repository: AdvertisementRepository,
    private val analyticsDispatcher: AnalyticsDispatcher
) {
    operator fun invoke() {
        repository.initialize(analyticsDispatcher)
    }
}
