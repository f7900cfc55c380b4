/*
 * Suspending getter and setter for the large-file download consent, held as a
 * LargeFileDownloadConsent value.
 */
package nl.pellatix.domain.user.downloads

import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent

interface DownloadsPreferencesRepository {
    suspend fun getLargeFileDownloadingConsent(): LargeFileDownloadConsent
    suspend fun setLargeFileDownloadingConsent(strategy: LargeFileDownloadConsent)
}
