/*
 * Saves the given large-file download consent through the downloads preferences repository.
 */
package nl.pellatix.domain.cnv.preferences

import javax.inject.Inject

import nl.pellatix.domain.user.downloads.DownloadsPreferencesRepository
import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent

class SetUserConsentForLargeFileDownloadUseCase @Inject constructor(
    private val downloadsPreferencesRepository: DownloadsPreferencesRepository
) {

    /**
     * Suspends until the repository setter returns, and any exception it throws reaches the caller
     * unchanged.
     */
    suspend operator fun invoke(consent: LargeFileDownloadConsent) {
        downloadsPreferencesRepository.setLargeFileDownloadingConsent(consent)
    }
}
