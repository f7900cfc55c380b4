/*
 * Stores the large-file download consent as a string preference. The setter writes the enum
 * constant's name under one key, and the getter reads the first value held under that key and
 * converts it back through the shared extension.
 */
package nl.pellatix.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import nl.pellatix.data.datasource.UserPreferencesDataSource
import nl.pellatix.domain.user.downloads.DownloadsPreferencesRepository
import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent

class LargeFileDownloadConsentRepositoryImpl @Inject constructor(
  private val userPreferencesDataSource: UserPreferencesDataSource,
) : DownloadsPreferencesRepository {

  override suspend fun getLargeFileDownloadingConsent(): LargeFileDownloadConsent {
    // firstOrNull takes only the first emitted value, or null if the flow ends without one; null
    // then becomes ASK.
    return userPreferencesDataSource.getString(LargeFileDownloadStrategy)
      .firstOrNull()
      .toLargeFileDownloadConsent()
  }

  override suspend fun setLargeFileDownloadingConsent(strategy: LargeFileDownloadConsent) {
    // The constant's name is stored so that valueOf can read it back.
    userPreferencesDataSource.setString(LargeFileDownloadStrategy, strategy.name)
  }

  companion object {
    private const val LargeFileDownloadStrategy = "LargeFileDownloadStrategy"
  }
}
