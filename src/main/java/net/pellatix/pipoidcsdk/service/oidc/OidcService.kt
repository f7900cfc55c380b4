/*
 * Keeps the SDK's OIDC login state by reading the stored access, refresh and userinfo tokens,
 * checking them with the JWT parser, and calling the OIDC REST client to refresh, exchange codes,
 * run device logins, fetch userinfo and log out. Public methods turn each client response type
 * into one of this class's own result types. Token storage is the shared state. Code exchange,
 * device polling, refresh and userinfo fetches write to it, while logout and a rejected silent
 * refresh clear it. Code exchange and device polling both go through storeTokens, so analytics,
 * SSO backoff and SSO session registration happen before tokens are persisted.
 */
package net.pellatix.pipoidcsdk.service.oidc

import android.util.Log
import java.io.IOException
import java.util.Date
import net.pellatix.pipoidcsdk.PipParameters.SdkLoginType
import net.pellatix.pipoidcsdk.client.oidc.CodeExchangeResponse
import net.pellatix.pipoidcsdk.client.oidc.DevicePollResponse
import net.pellatix.pipoidcsdk.client.oidc.LogoutResponse
import net.pellatix.pipoidcsdk.client.oidc.NoInteractionLoginResponse
import net.pellatix.pipoidcsdk.client.oidc.OidcRestClient
import net.pellatix.pipoidcsdk.client.oidc.RefreshResponse
import net.pellatix.pipoidcsdk.client.oidc.StartDeviceLoginResponse
import net.pellatix.pipoidcsdk.client.oidc.UserinfoResponse
import net.pellatix.pipoidcsdk.client.ooas.GetAccountInfoResult
import net.pellatix.pipoidcsdk.client.ooas.OoasClient
import net.pellatix.pipoidcsdk.model.CallbackUri
import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.model.PkceData
import net.pellatix.pipoidcsdk.model.PollDeviceLoginResult
import net.pellatix.pipoidcsdk.model.Userinfo
import net.pellatix.pipoidcsdk.model.ValidSessionResult
import net.pellatix.pipoidcsdk.repository.PipOidcTokensStorageRepository
import net.pellatix.pipoidcsdk.service.AnalyticsService
import net.pellatix.pipoidcsdk.service.JwtTokenParser
import net.pellatix.pipoidcsdk.service.SsoBackoffManager
import net.pellatix.pipoidcsdk.service.SsoSessionService
import net.pellatix.pipoidcsdk.service.TokenState

/**
 * Collaborators are injected so the token flows can be driven with substitutes; only the JWT
 * parser has a default instance.
 */
class OidcService internal constructor(
    private val clientId: String,
    private val oidcClient: OidcRestClient,
    private val ssoSessionService: SsoSessionService,
    private val ssoBackoffManager: SsoBackoffManager,
    private val analyticsService: AnalyticsService,
    private val pipOidcTokensStorageRepository: PipOidcTokensStorageRepository,
    private val jwtTokenParser: JwtTokenParser = JwtTokenParser()
) {

    /**
     * Contacts the server only when a usable access token exists, which may come from a refresh
     * inside getValidAccessToken. With no stored token, or one whose signature is invalid, it
     * reports NotLoggedIn as a success without any network call and leaves storage as it is.
     */
    fun logout(): LogoutResult {
        return when (val accessToken: AccessTokenResult = getValidAccessToken()) {
            is AccessTokenResult.Success -> callLogout(accessToken.accessToken)
            is AccessTokenResult.Failure.NoValidAccessToken -> LogoutResult.Success.NotLoggedIn
            is AccessTokenResult.Failure.NetworkFailure -> LogoutResult.Failure.NetworkFailure(accessToken.exception)
            is AccessTokenResult.Failure.UnknownException -> LogoutResult.Failure.UnknownException(
                "Unexpected exception while retrieving accessToken", null
            )
        }
    }

    /**
     * Local state is dropped only after the server confirms the logout. On a network or unknown
     * failure the tokens stay stored, so the same logout can be retried.
     */
    private fun callLogout(accessToken: String): LogoutResult {
        return when (val result: LogoutResponse = oidcClient.logout(accessToken)) {
            is LogoutResponse.Success -> {
                pipOidcTokensStorageRepository.clear()
                // The SSO session is looked up by the same access token that was just sent to the
                // logout endpoint. The token is still available here because it is a parameter,
                // even though storage was cleared on the line before.
                ssoSessionService.removeSsoSessionForToken(accessToken)
                LogoutResult.Success.Ok
            }

            is LogoutResponse.Failure.NetworkFailure -> LogoutResult.Failure.NetworkFailure(
                result.exception
            )
            is LogoutResponse.Failure.UnknownException -> LogoutResult.Failure.UnknownException(
                result.message, result.exception
            )
        }
    }

    /**
     * Reading a token can change storage. A valid signed token is returned as stored. An expired
     * one triggers a network refresh that either persists new tokens or, on invalid_grant, clears
     * storage. For example, an expired access token whose refresh is rejected with an invalid
     * grant leaves storage empty and returns NoValidAccessToken.
     */
    fun getValidAccessToken(): AccessTokenResult {
        val tokens = pipOidcTokensStorageRepository.load()
        val accessToken: String? = tokens.accessToken
        if(accessToken == null) {
            return AccessTokenResult.Failure.NoValidAccessToken()
        }

        // An INVALID token is not refreshed and storage is not cleared; the caller only learns
        // that no usable token exists.
        return when (jwtTokenParser.isValidSignedToken(accessToken)) {
            TokenState.VALID -> AccessTokenResult.Success(accessToken)
            TokenState.EXPIRED ->
                tryToRefreshToken(tokens.refreshToken)
            TokenState.INVALID -> AccessTokenResult.Failure.NoValidAccessToken()
        }
    }

    /**
     * Purely local check with no refresh and no network call, so it is suitable for quick UI
     * decisions. The userinfo token is parsed even when the access token has expired, and any
     * exception thrown while parsing is not caught here.
     */
    fun getAccessTokenState(): AccessTokenState {
        val tokens = pipOidcTokensStorageRepository.load()
        val accessToken: String? = tokens.accessToken
        val userinfoToken = tokens.userinfoToken
        if (accessToken == null) {
            return AccessTokenState.NoAccessToken
        }

        return when (jwtTokenParser.isValidSignedToken(accessToken)) {
            TokenState.VALID -> {
                val userinfo: Userinfo? =
                    userinfoToken?.let { jwtTokenParser.parseUserinfoToken(it) }
                AccessTokenState.Valid(userinfo)
            }
            TokenState.EXPIRED -> {
                // The expiry date is read only in this branch, where the token's signature was
                // accepted but its time has passed.
                val expirationTyme : Date = jwtTokenParser.getExpirationTimeFromToken(accessToken)
                val userinfo: Userinfo? =
                    userinfoToken?.let { jwtTokenParser.parseUserinfoToken(it) }
                AccessTokenState.Expired(expirationTyme, userinfo)
            }
            TokenState.INVALID -> AccessTokenState.Invalid
        }
    }

    /**
     * Order matters here. The access token is secured first, so a refresh can persist a new
     * userinfo token before getValidUserinfoToken reads storage. Failures from either step are
     * translated one to one, and a missing access token becomes NotLoggedIn.
     */
    fun getValidSessionInfo(): ValidSessionResult {
        return when (val accessToken: AccessTokenResult = getValidAccessToken()) {
            is AccessTokenResult.Success ->
                when (val userinfo : UserinfoResult = getValidUserinfoToken()) {
                    is UserinfoResult.Success -> ValidSessionResult.Success(accessToken.accessToken, userinfo.userinfoToken, userinfo.userinfo)
                    is UserinfoResult.Failure.NetworkFailure -> ValidSessionResult.Failure.NetworkFailure(userinfo.exception)
                    is UserinfoResult.Failure.UnknownException -> ValidSessionResult.Failure.UnknownException(userinfo.message, userinfo.exception)
                    is UserinfoResult.Failure.NotLoggedIn -> ValidSessionResult.Failure.NotLoggedIn()
                }
            is AccessTokenResult.Failure.NetworkFailure -> ValidSessionResult.Failure.NetworkFailure(
                accessToken.exception
            )
            is AccessTokenResult.Failure.UnknownException -> ValidSessionResult.Failure.UnknownException(
                accessToken.message, accessToken.exception
            )
            is AccessTokenResult.Failure.NoValidAccessToken -> ValidSessionResult.Failure.NotLoggedIn()
        }
    }

    /**
     * A stored userinfo token with a valid signature is parsed locally, and parse errors become
     * UnknownException. A missing or expired token is fetched again from the userinfo endpoint,
     * which may in turn refresh the access token. An invalid signature yields NotLoggedIn without
     * any network call.
     */
    internal fun getValidUserinfoToken(): UserinfoResult {
        val userinfoToken = pipOidcTokensStorageRepository.load().userinfoToken
        return if (userinfoToken != null) {
            when (jwtTokenParser.isValidSignedToken(userinfoToken)) {
                TokenState.VALID ->
                    try {
                        val userinfo = jwtTokenParser.parseUserinfoToken(userinfoToken)
                        UserinfoResult.Success(userinfoToken, userinfo)
                    } catch (e: Exception) {
                        UserinfoResult.Failure.UnknownException(e.message, e)
                    }
                TokenState.EXPIRED -> tryGetUserinfoToken()
                TokenState.INVALID -> UserinfoResult.Failure.NotLoggedIn()
            }
        } else {
            tryGetUserinfoToken()
        }

    }


    /**
     * The last branch catches every AccessTokenResult.Failure not matched above, which in practice
     * is UnknownException, because Kotlin checks the when branches in order.
     */
    private fun tryGetUserinfoToken(): UserinfoResult {
        return when (val accessTokenResult: AccessTokenResult = getValidAccessToken()) {
            is AccessTokenResult.Success -> callUserinfo(accessTokenResult.accessToken)
            is AccessTokenResult.Failure.NetworkFailure -> UserinfoResult.Failure.NetworkFailure(
                accessTokenResult.exception
            )
            is AccessTokenResult.Failure.NoValidAccessToken -> UserinfoResult.Failure.NotLoggedIn()
            is AccessTokenResult.Failure -> UserinfoResult.Failure.UnknownException(
                accessTokenResult.message, accessTokenResult.exception
            )
        }
    }

    /**
     * Used only for silent refresh inside getValidAccessToken. Unlike refreshTokens, it does not
     * sync the SSO session, and it clears storage on an invalid grant. Network and other failures
     * keep the old tokens so a later call can try again. A null refresh token returns
     * NoValidAccessToken without a request.
     */
    private fun tryToRefreshToken(refreshToken: String?): AccessTokenResult {

        return if (refreshToken != null) {
            when (val result: RefreshResponse = oidcClient.refreshTokens(refreshToken)) {
                is RefreshResponse.Success -> {
                    pipOidcTokensStorageRepository.persist(
                        result.accessToken,
                        result.refreshToken,
                        result.userinfoToken
                    )
                    AccessTokenResult.Success(result.accessToken)
                }
                is RefreshResponse.Failure.InvalidGrantException -> {
                    pipOidcTokensStorageRepository.clear()
                    AccessTokenResult.Failure.NoValidAccessToken()
                }
                is RefreshResponse.Failure.NetworkFailure -> AccessTokenResult.Failure.NetworkFailure(
                    result.exception
                )
                is RefreshResponse.Failure -> AccessTokenResult.Failure.UnknownException(
                    result.message, result.exception
                )
            }
        } else { AccessTokenResult.Failure.NoValidAccessToken() }

    }


    /**
     * Runs an authorization request with no user interaction, then exchanges the returned code. A
     * PKCE pair is created for each call: the challenge goes with the authorize request, and the
     * verifier goes with the exchange. When a PipSession is given, its id is sent as the
     * app-to-app session id. IOExceptions thrown anywhere in the try block become NetworkFailure.
     * Other exceptions, including any from storeTokens during the exchange, are logged and
     * returned as UnknownException.
     */
    fun nonInteractiveLogin(
        sdkLoginType: SdkLoginType,
        additionalQueryParameters: HashMap<String, String>,
        additionalHeaders: HashMap<String, String>,
        pipSession: PipSession?
    ): NonInteractiveLoginResult {
        // Created outside the try block, so an exception while generating the PKCE data reaches
        // the caller unwrapped.
        val data = PkceData()

        try {
            // The same callback URI instance is passed to the authorize call and, as a string, to
            // the exchange, so the redirect URI matches in both requests.
            val uri = CallbackUri(clientId = clientId)
            when (val result: NoInteractionLoginResponse = oidcClient.nonInteractiveLogin(
                codeChallenge = data.challenge,
                additionalQueryParameters = additionalQueryParameters,
                additionalHeaders = additionalHeaders,
                callbackUri = uri,
                sdkLoginType = sdkLoginType,
                appToAppSessionId = pipSession?.sessionId
            )) {
                is NoInteractionLoginResponse.Success -> {
                    // An UnknownException from the exchange step becomes
                    // TokenExchangeFailedException, which lets callers tell a failed exchange
                    // apart from a failed authorize call.
                    return when (
                        val exchangeResult: CodeExchangeResult =
                            exchangeCodeForTokens(result.code, data.verifier, uri.toString())
                    ) {
                        is CodeExchangeResult.Success -> NonInteractiveLoginResult.Success(
                            exchangeResult.accessToken,
                            exchangeResult.userinfoToken,
                            exchangeResult.userinfo
                        )
                        is CodeExchangeResult.Failure.NetworkFailure ->
                            NonInteractiveLoginResult.Failure.NetworkFailure(exchangeResult.exception)
                        is CodeExchangeResult.Failure.UnknownException ->
                            NonInteractiveLoginResult.Failure.TokenExchangeFailedException(
                                exchangeResult.message, exchangeResult.exception
                            )
                    }
                }
                is NoInteractionLoginResponse.Failure.NoSessionException -> {
                    // The server reported no session, so the app-to-app session that was used is
                    // removed, and later attempts do not reuse it.
                    pipSession?.let { ssoSessionService.removeSession(it) }

                    return NonInteractiveLoginResult.Failure.NoSessionException(
                        result.errorDescription
                    )
                }
                is NoInteractionLoginResponse.Failure.NetworkFailure -> {
                    return NonInteractiveLoginResult.Failure.NetworkFailure(result.exception)
                }
                is NoInteractionLoginResponse.Failure.UnknownException -> {
                    return NonInteractiveLoginResult.Failure.UnknownException(
                        result.message, result.exception
                    )
                }
            }
        } catch (e: IOException) {
            return NonInteractiveLoginResult.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            Log.w(
                "PIPOIDC_MODULE", "Exception when performing non interactive nativeLogin: ${e.message}", e
            )
            return NonInteractiveLoginResult.Failure.UnknownException(
                "Exception when performing non interactive login: ${e.message}",
                e
            )
        }
    }

    /**
     * Public entry point for interactive code flows as well. Only success changes state, through
     * storeTokens, and exceptions thrown there are not caught in this method.
     */
    fun exchangeCodeForTokens(
        code: String, codeVerifier: String, redirectUri: String
    ): CodeExchangeResult {
        return when (val result = oidcClient.exchangeCodeForTokens(code, codeVerifier, redirectUri)) {
            is CodeExchangeResponse.Success -> storeTokens(result)
            is CodeExchangeResponse.Failure.NetworkFailure -> CodeExchangeResult.Failure.NetworkFailure(result.exception)
            is CodeExchangeResponse.Failure.UnknownException -> CodeExchangeResult.Failure.UnknownException(result.message, result.exception)
        }
    }

    /**
     * Steps run in a fixed order: analytics, backoff reset, userinfo parsing, SSO session
     * registration, then persistence. If parsing throws, the event has already been published and
     * the backoff reset, but no session is added and no tokens are persisted.
     */
    private fun storeTokens(result: CodeExchangeResponse.Success): CodeExchangeResult.Success {
        analyticsService.publishLoginTypeEvent(result, clientId)
        ssoBackoffManager.resetSsoBackoff()

        val userinfo = jwtTokenParser.parseUserinfoToken(result.userinfoToken)
        ssoSessionService.addSession(result.accessToken, userinfo)
        pipOidcTokensStorageRepository.persist(
            result.accessToken,
            result.refreshToken,
            result.userinfoToken
        )
        return CodeExchangeResult.Success(
            result.accessToken,
            result.refreshToken,
            result.userinfoToken,
            userinfo
        )
    }

    /**
     * Maps the response only and stores nothing. The returned deviceCode is the argument for
     * pollDeviceLogin, and interval and expiresIn tell the caller how often and how long to poll.
     */
    fun startDeviceLogin(): StartDeviceLoginResult =
        when (val result = oidcClient.startDeviceLogin()) {
            is StartDeviceLoginResponse.Success -> StartDeviceLoginResult.Success(
                result.verificationUriComplete,
                result.verificationUri,
                result.userCode,
                result.deviceCode,
                result.interval,
                result.expiresIn
            )
            is StartDeviceLoginResponse.Failure.NetworkFailure -> StartDeviceLoginResult.Failure.NetworkFailure(result.exception)
            is StartDeviceLoginResponse.Failure.UnknownException -> StartDeviceLoginResult.Failure.UnknownException(result.message, result.exception)
        }

    /**
     * Once the user has logged in on the other device, the tokens are stored as after a code
     * exchange.
     */
    fun pollDeviceLogin(deviceCode: String): PollDeviceLoginResult =
        when (val result = oidcClient.pollDeviceLogin(deviceCode)) {
            is DevicePollResponse.Success -> try {
                // The poll tokens, including the id token, are wrapped as a code exchange success
                // so device logins share the storeTokens path. Exceptions from that path are
                // turned into UnknownException instead of reaching the caller.
                val tokens = storeTokens(
                    CodeExchangeResponse.Success(result.accessToken, result.refreshToken, result.userinfoToken, result.idToken)
                )
                PollDeviceLoginResult.Success(tokens.accessToken, tokens.userinfoToken, tokens.userinfo)
            } catch (e: Exception) {
                PollDeviceLoginResult.Failure.UnknownException("Unable to store the device login tokens: ${e.message}", e)
            }
            // These continue states are singletons matched by equality. The caller keeps polling;
            // in the device authorization grant, slow_down asks the client to poll less often.
            DevicePollResponse.DeviceContinue.AuthorizationPending -> PollDeviceLoginResult.AuthorizationPending
            DevicePollResponse.DeviceContinue.SlowDown -> PollDeviceLoginResult.SlowDown
            is DevicePollResponse.Failure.AccessDenied -> PollDeviceLoginResult.Failure.AccessDenied(result.message)
            is DevicePollResponse.Failure.ExpiredToken -> PollDeviceLoginResult.Failure.Expired(result.message)
            is DevicePollResponse.Failure.NetworkFailure -> PollDeviceLoginResult.Failure.NetworkFailure(result.exception)
            is DevicePollResponse.Failure.UnknownException -> PollDeviceLoginResult.Failure.UnknownException(result.message, result.exception)
            else -> PollDeviceLoginResult.Failure.UnknownException("Unexpected device login answer: $result", null)
        }

    /**
     * App-to-app SSO login with no extra query parameters or headers. Every
     * NonInteractiveLoginResult case maps directly to the SsoLoginResult case of the same name.
     */
    fun loginPipSession(pipSession: PipSession): SsoLoginResult {
        val result: NonInteractiveLoginResult = nonInteractiveLogin(
            SdkLoginType.APP_TO_APP, HashMap(), HashMap(), pipSession
        )

        return when (result) {
            is NonInteractiveLoginResult.Success -> SsoLoginResult.Success(
                result.accessToken,
                result.userinfoToken,
                result.userinfo
            )
            is NonInteractiveLoginResult.Failure.NetworkFailure -> SsoLoginResult.Failure.NetworkFailure(result.exception)
            is NonInteractiveLoginResult.Failure.NoSessionException -> SsoLoginResult.Failure.NoSessionException(result.message)
            is NonInteractiveLoginResult.Failure.TokenExchangeFailedException -> SsoLoginResult.Failure.TokenExchangeFailedException(result.message, result.exception)
            is NonInteractiveLoginResult.Failure.UnknownException -> SsoLoginResult.Failure.UnknownException(result.message, result.exception)
        }
    }

    /**
     * Explicit refresh. A given refresh token takes precedence over the stored one. Unlike silent
     * refresh, an invalid grant does not clear storage, each failure kind is reported separately,
     * and success also syncs the SSO session.
     */
    fun refreshTokens(oldRefreshToken: String?): RefreshResult {
        val refreshToken = oldRefreshToken ?: pipOidcTokensStorageRepository.load().refreshToken
        if(refreshToken == null) {
            return RefreshResult.Failure.NotLoggedIn()
        }

        val result = oidcClient.refreshTokens(refreshToken)
        return when (result) {
            is RefreshResponse.Success -> {

                // The SSO session is synced before the new tokens are persisted, so the session
                // lookup uses the freshly issued access token.
                syncSsoSession(result)

                pipOidcTokensStorageRepository.persist(result.accessToken, result.refreshToken, result.userinfoToken)
                RefreshResult.Success(result.accessToken, result.userinfoToken)
            }
            is RefreshResponse.Failure.InvalidClientException -> RefreshResult.Failure.InvalidClientException(result.message)
            is RefreshResponse.Failure.InvalidGrantException -> RefreshResult.Failure.InvalidGrantException(result.message)
            is RefreshResponse.Failure.InvalidRequestException -> RefreshResult.Failure.InvalidRequestException(result.message)
            is RefreshResponse.Failure.NetworkFailure -> RefreshResult.Failure.NetworkFailure(result.exception)
            is RefreshResponse.Failure.UnauthorizedClientException -> RefreshResult.Failure.UnauthorizedClientException(result.message)
            is RefreshResponse.Failure.UnknownException -> RefreshResult.Failure.UnknownException(result.message, result.exception)
        }
    }

    /**
     * The fetched userinfo token is persisted before it is parsed. If parsing then fails, the new
     * token stays stored and UnknownException is returned.
     */
    private fun callUserinfo(accessToken: String): UserinfoResult {
        return when (val result = oidcClient.userinfo(accessToken)) {
            is UserinfoResponse.Success -> {
                try {
                    pipOidcTokensStorageRepository.persistUserinfoToken(result.userinfoToken)
                    val userinfo = jwtTokenParser.parseUserinfoToken(result.userinfoToken)
                    UserinfoResult.Success(result.userinfoToken, userinfo)
                } catch (e: Exception) {
                    UserinfoResult.Failure.UnknownException(e.message, e)
                }
            }
            is UserinfoResponse.Failure.NetworkFailure -> UserinfoResult.Failure.NetworkFailure(result.exception)
            is UserinfoResponse.Failure.UnknownException -> UserinfoResult.Failure.UnknownException(result.message, result.exception)
        }
    }

    // Registers an SSO session for the refreshed token when none is known yet
    private fun syncSsoSession(refreshResult: RefreshResponse.Success) {
        // The account-info request runs only when no session is known for this access token. On
        // success, the session id comes from the access token's claims. A failed lookup is only
        // logged, so the refresh itself still succeeds and the tokens are persisted.
        ssoSessionService.getSsoSessionForToken(refreshResult.accessToken)
            ?: run {
                val accountInfo = OoasClient().getAccountInfo(refreshResult.accessToken)
                when (accountInfo) {
                    is GetAccountInfoResult.Success -> {
                        val sessionId = JwtTokenParser().getSessionIdFromToken(refreshResult.accessToken)
                        ssoSessionService.addSession(sessionId, accountInfo)
                    }
                    else     -> {
                        Log.e("PIPOIDC_MODULE", "Unable to store refresh result in session because no email could be retrieved $accountInfo")
                    }
                }
            }
    }

}
