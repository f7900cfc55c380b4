/*
 * Singleton entry point for an OIDC login SDK. init validates the configuration and wires the
 * shared services. After that, WebView and Custom Tab login, logout, token refresh, device login
 * and SSO session detection all delegate to OidcService and SsoSessionService. Each caller-facing
 * result target (logout, Custom Tab login, SSO dialog) is stored in a field before an activity is
 * launched, and that activity later calls an internal handler that reads the field, so the show
 * method must run before its handler. Token refresh, valid-session reads and device-login polling
 * are serialized by one shared Mutex.
 */
package net.pellatix.pipoidcsdk

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.pellatix.pipoidcsdk.api.RequestInfo
import net.pellatix.pipoidcsdk.chrometabs.ChromeTabFlow
import net.pellatix.pipoidcsdk.chrometabs.ChromeTabResult
import net.pellatix.pipoidcsdk.chrometabs.PipLoginActivity
import net.pellatix.pipoidcsdk.client.CheckSsoResult
import net.pellatix.pipoidcsdk.client.NoSessionReason
import net.pellatix.pipoidcsdk.client.NoSessionsDetected
import net.pellatix.pipoidcsdk.client.SessionsDetected
import net.pellatix.pipoidcsdk.client.oidc.OidcRestClient
import net.pellatix.pipoidcsdk.dialogs.SsoLogoutWarningDialogActivity
import net.pellatix.pipoidcsdk.dialogs.SsoMultipleSessionDialogActivity
import net.pellatix.pipoidcsdk.dialogs.SsoSingleSessionDialogActivity
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.model.PkceData
import net.pellatix.pipoidcsdk.model.PollDeviceLoginResult
import net.pellatix.pipoidcsdk.model.ValidSessionResult
import net.pellatix.pipoidcsdk.repository.PipOidcTokensStorageRepository
import net.pellatix.pipoidcsdk.repository.SsoSessionRepository
import net.pellatix.pipoidcsdk.service.AnalyticsDelegate
import net.pellatix.pipoidcsdk.service.AnalyticsService
import net.pellatix.pipoidcsdk.service.AuthorizeUrlBuilder
import net.pellatix.pipoidcsdk.service.OidcWebViewBuilder
import net.pellatix.pipoidcsdk.service.SsoBackoffManager
import net.pellatix.pipoidcsdk.service.SsoSessionService
import net.pellatix.pipoidcsdk.service.oidc.AccessTokenResult
import net.pellatix.pipoidcsdk.service.oidc.AccessTokenState
import net.pellatix.pipoidcsdk.service.oidc.CodeExchangeResult
import net.pellatix.pipoidcsdk.service.oidc.LogoutResult
import net.pellatix.pipoidcsdk.service.oidc.OidcService
import net.pellatix.pipoidcsdk.service.oidc.RefreshResult
import net.pellatix.pipoidcsdk.service.oidc.SsoLoginResult
import net.pellatix.pipoidcsdk.service.oidc.StartDeviceLoginResult
import net.pellatix.pipoidcsdk.ui.Appearance

object PipOidc {

    /**
     * An empty clientId doubles as the "not initialized" marker: isInitCalled only checks that it
     * is non-blank, so a successful init is the only way to unlock the methods that call
     * checkInitWasCalledOrThrowException.
     */
    internal var clientId: String = ""
    private var countryCode: String = ""
    private var baseUrl: String = ""

    /**
     * The site name and both logo resource ids feed the SSO and logout dialogs;
     * isSsoPopupConfigured needs all three, so a missing dark logo alone makes logout throw and
     * checkSso return SSO_POPUP_CONFIG_MISSING.
     */
    private var appSiteName: String = ""
    private var appSiteLogo: Int? = null
    private var appSiteLogoDark: Int? = null

    /**
     * refreshTokens, getValidSession and pollDeviceLogin each hold this lock around their
     * OidcService call, so only one of them runs at a time; kotlinx Mutex is not reentrant, so
     * calling one of them from inside another's lock would suspend forever.
     */
    internal val tokenRefreshLock = Mutex()

    /**
     * These lateinit fields are assigned only by init; reading one earlier throws
     * UninitializedPropertyAccessException, which is why public methods check init first.
     */
    lateinit var oidcService: OidcService
    internal lateinit var analyticsService: AnalyticsService
    internal lateinit var ssoBackoffManager: SsoBackoffManager
    lateinit var ssoSessionRepository: SsoSessionRepository
    internal lateinit var ssoSessionService: SsoSessionService
    internal lateinit var oidcWebViewBuilder: OidcWebViewBuilder
    /**
     * Each callback field holds one pending result target, so a second show or logout call
     * replaces the callback of the first before its result arrives.
     */
    internal lateinit var logoutResultCallback: (LogoutResult) -> Unit
    private lateinit var customTabsResultCallback: ((LoginResult) -> Unit)
    private lateinit var ssoSessionDialogResultCallback: ((SsoLoginResult) -> Unit)
    lateinit var pipOidcTokensStorageRepository: PipOidcTokensStorageRepository

    @Suppress("MemberVisibilityCanBePrivate")
    fun init(
        init: Builder.() -> Unit,
        context: Context
    ) {
        // The lambda runs with a fresh Builder as receiver; an omitted field keeps its empty
        // default and fails the matching require below with IllegalArgumentException.
        val builder = Builder().apply(init)

        require(builder.baseUrl.isNotBlank()) { "'baseURL' cannot be empty" }
        require(builder.clientId.isNotBlank()) { "A valid 'clientId' is required" }
        // The regex is anchored at both ends, so only exactly "BE" or "NL" pass; "be" or "NLD" is
        // rejected.
        require("^(BE|NL)$".toRegex().matches(builder.countryCode)) {
            "A valid 'countryCode' NL or BE is required"
        }

        clientId = builder.clientId
        countryCode = builder.countryCode
        baseUrl = builder.baseUrl
        appSiteName = builder.appSiteName
        appSiteLogo = builder.appSiteLogo
        appSiteLogoDark = builder.appSiteLogoDark
        analyticsService = AnalyticsService(builder.analyticsDelegate)

        // The repository is created only on the first init; later init calls keep the existing
        // instance even if countryCode changed.
        if (!::ssoSessionRepository.isInitialized) {
            ssoSessionRepository = SsoSessionRepository(
                context = context,
                appCountryCode = countryCode
            )
        }

        // Unlike the guarded fields, the session service and backoff manager are rebuilt on every
        // init call.
        ssoSessionService = SsoSessionService(
            ssoSessionRepository,
            context.applicationInfo.packageName
        )

        ssoBackoffManager = SsoBackoffManager(context)

        if (!::pipOidcTokensStorageRepository.isInitialized) {
            pipOidcTokensStorageRepository = PipOidcTokensStorageRepository(
                context = context,
                clientId = clientId
            )
        }

        // OidcService is created once, so its clientId, baseUrl-based rest client and dependencies
        // are those captured by the first init.
        if (!::oidcService.isInitialized) {
            oidcService = OidcService(
                clientId = clientId,
                oidcClient = OidcRestClient(baseUrl, clientId),
                ssoSessionService = ssoSessionService,
                ssoBackoffManager = ssoBackoffManager,
                analyticsService = analyticsService,
                pipOidcTokensStorageRepository = pipOidcTokensStorageRepository
            )
        }

        // Rebuilt on each init with the current analytics delegate but the existing oidcService.
        oidcWebViewBuilder = OidcWebViewBuilder(builder.analyticsDelegate, oidcService, clientId)
    }

    fun getLoginWebView(
        activity: Activity,
        requestInfo: RequestInfo.Interactive,
        resultCallback: (LoginResult) -> Unit
    ): WebView {
        checkInitWasCalledOrThrowException()

        // We use PKCE - a random string to (to verify the callback is from a login we have started)
        val pkce = PkceData()
        // A fresh PKCE pair is made per WebView; the challenge goes into the authorize URL and the
        // matching verifier is handed to the WebView builder for the later code exchange.
        val url = createAuthUrlBuilder(
            requestInfo,
            pkce.challenge,
            sdkLoginType = PipParameters.SdkLoginType.WEBVIEW
        ).build()
        return oidcWebViewBuilder.createWebView(
            activity = activity,
            url = url,
            codeVerifier = pkce.verifier,
            resultCallback = resultCallback,
        )
    }

    /**
     * Publishes the logout analytics event only when the logout succeeded; any other LogoutResult
     * is returned without an event.
     */
    suspend fun logoutNonInteractive(
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): LogoutResult =
        withContext(coroutineContext) {
            val result = logoutSession()
            if (result is LogoutResult.Success) {
                analyticsService.publishLogoutSuccessEvent(clientId)
            }
            result
        }

    fun logout(
        activity: Activity,
        resultCallback: (LogoutResult) -> Unit,
        appearance: Appearance
    ) {
        checkInitWasCalledOrThrowException()
        // This check throws before the callback is stored, so an unconfigured call leaves any
        // earlier logoutResultCallback in place.
        if (!isSsoPopupConfigured()) {
            throw IllegalStateException("You need to provide site name and logos before calling this method")
        }
        // Stored because on the warning path the result is not delivered here but later through
        // logoutHandler, which reads this field.
        logoutResultCallback = resultCallback

        // The token check and session lookup run on IO; the calling thread is not blocked.
        CoroutineScope(Dispatchers.IO).launch {
            // Decides the path: with two or more applications on the current session the user is
            // asked first, otherwise logout happens immediately.
            val needToShowWarning = needToShowPreLogoutWarn()

            if (needToShowWarning) {
                activity.runOnUiThread {
                    activity.startActivity(
                        SsoLogoutWarningDialogActivity.createIntent(
                            activity = activity,
                            appearance = appearance,
                            appSiteName = appSiteName,
                            appSiteLogo = appSiteLogo,
                            appSiteLogoDark = appSiteLogoDark,
                        )
                    )
                }
            } else {
                // Without a warning, the logout runs on IO and the callback fires on the UI
                // thread once it has finished.
                val result = logoutNonInteractive()
                activity.runOnUiThread {
                    resultCallback(result)
                }
            }
        }
    }

    /**
     * Called with the user's answer from the warning dialog. True logs out, passes whatever
     * LogoutResult comes back to the stored callback, and then publishes the success event; false
     * reports CanceledByUser without logging out.
     */
    internal suspend fun logoutHandler(doLogout: Boolean) {
        if (doLogout) {
            logoutResultCallback(logoutSession())
            analyticsService.publishLogoutSuccessEvent(clientId)
        } else {
            logoutResultCallback(LogoutResult.CanceledByUser)
        }
    }

    /**
     * Shared by both logout paths; it re-checks init because logoutHandler reaches it without
     * going through logout.
     */
    private suspend fun logoutSession(
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): LogoutResult = withContext(coroutineContext) {
        checkInitWasCalledOrThrowException()
        oidcService.logout()
    }

    /**
     * The access token is passed only when getValidAccessToken succeeded, otherwise null. The
     * warning is needed only when a session exists with at least two applications: one application
     * gives false, two give true, and no session gives false.
     */
    internal suspend fun needToShowPreLogoutWarn(): Boolean {
        val session = withContext(Dispatchers.IO) {
            val result = oidcService.getValidAccessToken()
            val accessToken = (result as? AccessTokenResult.Success)
            ssoSessionService.getCurrentSession(accessToken?.accessToken)
        }
        session ?: return false

        return session.applications.size >= 2
    }

    /**
     * Stores the callback and opens PipLoginActivity, which then calls startCustomTabLogin and
     * routes its outcome to onCustomTabLoginResult or onCustomTabCallbackDeeplink.
     */
    fun showLoginCustomTab(
        activity: Activity,
        requestInfo: RequestInfo.Interactive,
        resultCallback: (LoginResult) -> Unit,
    ) {
        checkInitWasCalledOrThrowException()
        customTabsResultCallback = resultCallback
        activity.startActivity(PipLoginActivity.createIntent(activity, requestInfo))
    }

    // Invoked from activity to launch the CT Flow itself
    internal fun startCustomTabLogin(
        context: Context,
        requestInfo: RequestInfo,
        colorRes: Int
    ): Flow<ChromeTabResult> {
        // Uses pkceCustomTab, so the challenge sent here pairs with the verifier that
        // onCustomTabCallbackDeeplink later sends in the code exchange.
        val url = createAuthUrlBuilder(
            requestInfo,
            pkceCustomTab.challenge,
            sdkLoginType = PipParameters.SdkLoginType.CUSTOM_TAB
        ).build().toString()
        // The returned Flow emits the Custom Tab session events for PipLoginActivity to collect.
        return ChromeTabFlow(context, url, colorRes).customTabsSessionFlow()
    }

    /**
     * Created lazily on first access and then reused for every Custom Tab login for the rest of
     * the process, unlike the per-call pair used by getLoginWebView.
     */
    private val pkceCustomTab by lazy { PkceData() }

    // Invoked to route the result of CT Flow back to the callback
    internal fun onCustomTabLoginResult(loginResult: LoginResult) {
        customTabsResultCallback(loginResult)
    }

    /**
     * Appearance and extra query parameters are applied only when the request supplies them;
     * otherwise the builder keeps its own defaults.
     */
    private fun createAuthUrlBuilder(
        requestInfo: RequestInfo,
        codeChallenge: String,
        sdkLoginType: PipParameters.SdkLoginType
    ): AuthorizeUrlBuilder {
        val builder = AuthorizeUrlBuilder(
            baseUrl = baseUrl,
            clientId = clientId,
            codeChallenge = codeChallenge,
            sdkLoginType = sdkLoginType
        )

        requestInfo.appearance?.let { builder.appearance(it) }
        requestInfo.additionalQueryParameters?.let { builder.additionalQueryParameters(it) }
        return builder
    }

    /**
     * exchangeCodeForTokens is called directly here, not suspended, so this blocks the calling
     * thread until the exchange returns.
     */
    @WorkerThread
    internal fun onCustomTabCallbackDeeplink(callbackUri: Uri) {
        callbackUri.getQueryParameter("code")?.let { code ->
            val callBackUrl = callbackUri.toString().split("?")[0]
            val result = oidcService.exchangeCodeForTokens(
                code,
                pkceCustomTab.verifier,
                callBackUrl
            )

            // Only these three result types are mapped; a result matching none of the branches
            // invokes no callback.
            if (result is CodeExchangeResult.Success) {
                customTabsResultCallback(
                    LoginResult.Success(
                        accessToken = result.accessToken,
                        userinfoToken = result.userinfoToken,
                        userinfo = result.userinfo
                    )
                )
            } else if (result is CodeExchangeResult.Failure.NetworkFailure) {
                customTabsResultCallback(
                    LoginResult.Failure.NetworkFailure(result.exception)
                )
            } else if (result is CodeExchangeResult.Failure.UnknownException) {
                customTabsResultCallback(
                    LoginResult.Failure.TokenExchangeFailedException(result.message, result.exception)
                )
            }
        }

        // The "code" and "error" parameters are checked independently: a URI with both invokes the
        // callback twice, and a URI with neither invokes it not at all.
        callbackUri.getQueryParameter("error")?.let { error ->
            when (error) {
                "login_required" -> {
                    customTabsResultCallback(LoginResult.Failure.LoginRequired(error))
                }

                else -> {
                    // error_description may be absent, in which case the message contains "null"
                    // after the error code.
                    val description = callbackUri.getQueryParameter("error_description")
                    customTabsResultCallback(
                        LoginResult.Failure.UnknownException(
                            "Unexpected exception on custom tab callback:$error : $description",
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * The refresh runs under tokenRefreshLock, so it cannot overlap getValidSession or
     * pollDeviceLogin.
     */
    suspend fun refreshTokens(
        refreshToken: String,
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): RefreshResult =
        withContext(coroutineContext) {
            checkInitWasCalledOrThrowException()
            tokenRefreshLock.withLock {
                oidcService.refreshTokens(refreshToken)
            }
        }

    suspend fun getValidSession(
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): ValidSessionResult = withContext(coroutineContext) {
        checkInitWasCalledOrThrowException()
        // only one instance of service should try access to session at single instance of time
        tokenRefreshLock.withLock {
            // getValidSessionInfo runs under the same lock that refreshTokens holds, so a session
            // read waits for any refresh in progress.
            oidcService.getValidSessionInfo()
        }
    }

    /**
     * Starts a login on another device: the user enters the returned user code at the
     * verification URI, while this device polls with [pollDeviceLogin] every interval seconds.
     */
    suspend fun startDeviceLogin(
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): StartDeviceLoginResult = withContext(coroutineContext) {
        // Not locked, unlike pollDeviceLogin; only polling is serialized with the token
        // operations.
        checkInitWasCalledOrThrowException()
        oidcService.startDeviceLogin()
    }

    suspend fun pollDeviceLogin(
        deviceCode: String,
        coroutineContext: CoroutineContext = Dispatchers.IO
    ): PollDeviceLoginResult = withContext(coroutineContext) {
        checkInitWasCalledOrThrowException()
        // Polling shares tokenRefreshLock with refresh and session reads, so repeated polls run
        // one at a time.
        tokenRefreshLock.withLock {
            oidcService.pollDeviceLogin(deviceCode)
        }
    }

    /**
     * Synchronous and local: it reads only the stored token state and maps Valid to LoggedIn,
     * Expired to Expired with its timestamp, and both NoAccessToken and Invalid to LoggedOut.
     */
    fun checkSession(): CheckSessionResult {
        checkInitWasCalledOrThrowException()
        return when (val tokenState = oidcService.getAccessTokenState()) {
            is AccessTokenState.Valid -> {
                CheckSessionResult.LoggedIn(tokenState.lastKnownUserinfo)
            }

            is AccessTokenState.Expired -> {
                CheckSessionResult.Expired(
                    expiredSince = tokenState.expiredSince,
                    lastKnowUserinfo = tokenState.lastKnowUserinfo
                )
            }

            is AccessTokenState.NoAccessToken, is AccessTokenState.Invalid -> {
                CheckSessionResult.LoggedOut
            }
        }
    }

    /**
     * The order of checks matters: a valid local token ends the check before the backoff state is
     * consulted, then backoff, then dialog configuration, and only then are SSO sessions listed.
     */
    suspend fun checkSso(coroutineContext: CoroutineContext = Dispatchers.IO): CheckSsoResult =
        withContext(coroutineContext) {
            checkInitWasCalledOrThrowException()

            if (oidcService.getValidAccessToken() is AccessTokenResult.Success) {
                // If the user is already logged on locally, make sure
                // 1) we don't show the warning dialog
                // 2) we don't start the backoff timer
                return@withContext NoSessionsDetected(NoSessionReason.ALREADY_LOGGED_IN)
            }

            if (!ssoBackoffManager.isSsoAllowed()) {
                return@withContext NoSessionsDetected(NoSessionReason.SSO_BACKOFF_ACTIVE)
            }

            if (!isSsoPopupConfigured()) {
                return@withContext NoSessionsDetected(NoSessionReason.SSO_POPUP_CONFIG_MISSING)
            }

            val pipSessions = ssoSessionService.listPipSessions()
            // Zero sessions gives NO_SESSION_FOUND. Exactly one session triggers an automatic
            // login whose result is carried to the dialog. Two or more are returned for the user
            // to choose from.
            when (pipSessions.size) {
                0 -> {
                    NoSessionsDetected(NoSessionReason.NO_SESSION_FOUND)
                }
                1 -> {
                    val pipSession = pipSessions.first()
                    val interactionResult = oidcService.loginPipSession(pipSession)
                    if (interactionResult is SsoLoginResult.Success)
                        SessionsDetected.OneSessionDetected(pipSession, interactionResult)
                    else
                        NoSessionsDetected(NoSessionReason.AUTOMATIC_LOGIN_FAILED)
                }
                else -> {
                    SessionsDetected.MultipleSessionsDetected(pipSessions)
                }
            }
        }

    /**
     * The callback is stored before the dialog opens; the dialog activities report back through
     * handleSessionDialogResult or handleSessionSelected, which invoke it.
     */
    fun showSsoSessionDialog(
        activity: FragmentActivity,
        appearance: Appearance,
        ssoCheckResult: SessionsDetected,
        resultCallback: (SsoLoginResult) -> Unit
    ) {
        checkInitWasCalledOrThrowException()
        ssoSessionDialogResultCallback = resultCallback

        when (ssoCheckResult) {
            is SessionsDetected.OneSessionDetected -> {
                val intent = SsoSingleSessionDialogActivity.createIntent(
                    currentEmail = ssoCheckResult.session.email,
                    loginResult = ssoCheckResult.loginResult,
                    appearance = appearance,
                    appSiteLogo = appSiteLogo,
                    appSiteLogoDark = appSiteLogoDark,
                    appSiteName = appSiteName,
                    activity = activity
                )
                activity.startActivity(intent)
            }
            is SessionsDetected.MultipleSessionsDetected -> {
                val intent = SsoMultipleSessionDialogActivity.createIntent(
                    pipSessions = ArrayList(ssoCheckResult.detectedSessions),
                    appearance = appearance,
                    appSiteLogo = appSiteLogo,
                    appSiteLogoDark = appSiteLogoDark,
                    appSiteName = appSiteName,
                    activity = activity
                )
                activity.startActivity(intent)
            }
            else -> {
                // Reached for any SessionsDetected subtype other than the two handled here.
                throw RuntimeException("Can only show dialog if sessions are detected")
            }
        }
    }

    /**
     * Guarded with isInitialized, so a dialog result arriving before showSsoSessionDialog was ever
     * called is logged instead of throwing.
     */
    internal fun handleSessionDialogResult(loginResult: SsoLoginResult) {
        if (::ssoSessionDialogResultCallback.isInitialized)
            ssoSessionDialogResultCallback.invoke(loginResult)
        else
            Log.e(
                "PIPOIDC_MODULE",
                "handleSessionDialogResult called while handleSessionDialogResult has not been set"
            )
    }

    /**
     * When backoffSso is true the backoff is set before the login attempt. runBlocking holds the
     * current thread until the login returns, and the callback is read without an isInitialized
     * check.
     */
    internal suspend fun handleSessionSelected(
        selectedSession: PipSession,
        backoffSso: Boolean
    ) {
        if (backoffSso)
            ssoBackoffManager.setSsoBackoff()
        val result = runBlocking(Dispatchers.IO) {
            loginSelectedSession(selectedSession)
        }
        ssoSessionDialogResultCallback.invoke(result)
    }

    /**
     * Each selected session is logged in through the same loginPipSession call that checkSso uses
     * for a single detected session.
     */
    internal suspend fun loginSelectedSession(pipSession: PipSession): SsoLoginResult =
        withContext(Dispatchers.IO) {
            oidcService.loginPipSession(pipSession)
        }

    /**
     * Any blank clientId counts as "init not called", including whitespace-only values, because
     * init rejects them.
     */
    internal fun checkInitWasCalledOrThrowException() {
        if (!isInitCalled()) {
            throw IllegalStateException("You need to call the 'init' method before calling this method")
        }
    }

    private fun isInitCalled() = clientId.isNotBlank()

    /**
     * All three values are required; a blank name or either null logo makes this false.
     */
    internal fun isSsoPopupConfigured(): Boolean =
        appSiteName.isNotBlank() && appSiteLogoDark != null && appSiteLogo != null

    data class Builder(
        var clientId: String = "",
        var countryCode: String = "",
        var baseUrl: String = "",
        var analyticsDelegate: AnalyticsDelegate? = null,
        var appSiteLogo: Int? = null,
        var appSiteLogoDark: Int? = null,
        var appSiteName: String = ""
    )
}
