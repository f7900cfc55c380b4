/*
 * Implements user-data clearing by forwarding to the injected local user-info data source. The
 * repository keeps no state of its own.
 */
package nl.pellatix.edition.identity.data.repository

import javax.inject.Inject
import nl.pellatix.edition.identity.data.datasource.local.LocalUserInfoDataSource
import nl.pellatix.edition.identity.domain.repository.UserInfoRepository

@Deprecated("After migrating fully to PipOidc we don't persist the user info anymore.")
internal class UserInfoRepositoryImpl @Inject constructor(
    private val localUserInfoDataSource: LocalUserInfoDataSource,
) : UserInfoRepository {

    override fun clearUserData() {
        localUserInfoDataSource.clear()
    }
}
