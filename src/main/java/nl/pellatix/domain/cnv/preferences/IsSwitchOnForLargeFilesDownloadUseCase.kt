/*
 * Reads the stored large-file download consent from the downloads preferences repository and
 * reports whether its switch is on.
 */
package nl.pellatix.domain.cnv.preferences

import javax.inject.Inject

import nl.pellatix.domain.user.downloads.DownloadsPreferencesRepository

class IsSwitchOnForLargeFilesDownloadUseCase @Inject constructor(
    private val downloadsPreferencesRepository: DownloadsPreferencesRepository
) {

    suspend operator fun invoke(): Boolean = downloadsPreferencesRepository.getLargeFileDownloadingConsent().isSwitchOn()
}
