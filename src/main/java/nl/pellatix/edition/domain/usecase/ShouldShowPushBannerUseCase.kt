/*
 * Exposes the push banner repository's flow of whether a push banner should be shown, and returns
 * it unchanged with no mapping or filtering.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import nl.pellatix.edition.data.EditionPushBannerRepository

class ShouldShowPushBannerUseCase @Inject constructor(
    private val editionPushBannerRepository: EditionPushBannerRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        return editionPushBannerRepository.shouldShowPushBanner()
    }
}
