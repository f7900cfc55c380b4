/*
 * Answers access-token and user-identity queries from the PipOidc session. Access tokens come from
 * a valid session. The user id and email come from the last known userinfo of a logged-in or
 * expired session, and fall back to empty strings when there is none.
 */
package nl.pellatix.edition.identity.data.repository

import javax.inject.Inject
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.Userinfo
import net.pellatix.pipoidcsdk.model.ValidSessionResult
import nl.pellatix.edition.identity.domain.model.AuthTokensHolder
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.repository.UserInfoRepository

internal class AuthRepositoryImpl @Inject constructor(
    private val authTokensHolder: AuthTokensHolder,
    private val userInfoRepository: UserInfoRepository,
) : AuthRepository {

    override suspend fun getAccessToken(): String? {
        // When a refresh token is still held locally, it is passed to PipOidc. The held tokens and
        // the user data are then cleared before the session lookup, so this branch runs only while
        // the holder still returns a refresh token.
        authTokensHolder.getRefreshToken()?.let {
            PipOidc.refreshTokens(it)
            authTokensHolder.updateTokens(null, null)
            userInfoRepository.clearUserData()
        }
        return when (val result = PipOidc.getValidSession()) {
            is ValidSessionResult.Success -> result.accessToken
            else -> null
        }
    }

    override suspend fun getUserId(): String {
        val result = getUserInfo()
        return result?.accountId.orEmpty()
    }

    override suspend fun getUserEmailAddress(): String {
        val result = getUserInfo()
        return result?.email.orEmpty()
    }

    /**
     * An expired session still yields its last known userinfo. Any other result gives null, which
     * the callers turn into an empty string.
     */
    private fun getUserInfo(): Userinfo? =
        when (val result = PipOidc.checkSession()) {
            is CheckSessionResult.LoggedIn -> result.lastKnowUserinfo
            is CheckSessionResult.Expired -> result.lastKnowUserinfo
            else -> null
        }
}
