package nl.pellatix.domain.cnv.preferences

import javax.inject.Inject

import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.domain.user.downloads.DownloadsPreferencesRepository

/**
 * Decides whether the large-file consent prompt should be shown before a download.
 */
class ShouldAskUserConsentForLargeFileDownloadUseCase @Inject constructor(
    private val networkStateProvider: NetworkStateProvider,
    private val downloadsPreferencesRepository: DownloadsPreferencesRepository,
) {
    /**
     * Confirm whether it makes sense to ask a user for a consent to download large files on cellular connection.
     */
    suspend operator fun invoke(): Boolean {
        // Ask only on a cellular connection.
        if (!networkStateProvider.isOnCellular()) return false

        // On cellular the stored consent decides, so a user who already answered is not asked
        // again.
        return downloadsPreferencesRepository.getLargeFileDownloadingConsent().shouldAsk()
    }
}
