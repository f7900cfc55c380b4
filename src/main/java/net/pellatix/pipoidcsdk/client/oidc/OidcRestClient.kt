/*
 * Wraps a Retrofit service over one shared OkHttp client and turns each OIDC call into a result
 * object instead of an exception. The calls are silent login, logout, code exchange, refresh,
 * userinfo, and device login start and poll. Every request passes through an interceptor that
 * appends an sdkVersion query parameter. Cookies go through a private jar that keeps and sends
 * them only for paths ending in "sso". Each call blocks the calling thread through execute(), and
 * exceptions are mapped to NetworkFailure for IOException or UnknownException for anything else.
 */
package net.pellatix.pipoidcsdk.client.oidc

import android.net.Uri
import android.util.Log
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import net.pellatix.pipoidcsdk.PipParameters.SdkLoginType
import net.pellatix.pipoidcsdk.model.CallbackUri
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class OidcRestClient(
    baseUrl: String,
    private val clientId: String,
    readTimeoutInSeconds: Long = 10
) {

    private val oidcErrorResponseMapper =
        Moshi.Builder().build().adapter(OidcErrorResponse::class.java)

    /**
     * Parses OAuth error bodies for refresh, userinfo and device polling, and is used only on
     * error responses.
     */
    private val tokenRefreshErrorMapper =
        Moshi.Builder().build().adapter(TokenRefreshErrorResponse::class.java)

    private val oidcClientAdapter: OidcClientAdapter

    private val ticketCookieJar = TicketCookieJar()

    /**
     * Because retryOnConnectionFailure is off, a failed connection surfaces as an IOException and
     * becomes NetworkFailure instead of being retried silently. The read timeout comes from the
     * constructor and defaults to 10 seconds.
     */
    private val httpClient: OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(true)
            .cookieJar(ticketCookieJar)
            .readTimeout(readTimeoutInSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val originalRequest = chain.request()
                // The URL is rebuilt to add sdkVersion, so "/authorize?client_id=a" becomes
                // "/authorize?client_id=a&sdkVersion=…". An OkHttp application interceptor sees
                // only the call's initial request, not the follow-up requests made for redirects.
                val newUrl = originalRequest.url
                    .newBuilder()
                    .addQueryParameter(
                        "sdkVersion",
                        "6.3.0"
                    )
                    .build()
                val newRequest = originalRequest.newBuilder().url(newUrl).build()
                chain.proceed(newRequest)
            }
            .retryOnConnectionFailure(false)
            .build()

    init {
        // Retrofit rejects a baseUrl whose path does not end in "/", so a bad value fails here at
        // construction. The Moshi converter is lenient.
        oidcClientAdapter = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create().asLenient())
            .client(httpClient)
            .build()
            .create(OidcClientAdapter::class.java)
    }

    fun nonInteractiveLogin(
        codeChallenge: String,
        additionalQueryParameters: HashMap<String, String>,
        additionalHeaders: HashMap<String, String>,
        callbackUri: CallbackUri,
        sdkLoginType: SdkLoginType,
        appToAppSessionId: String?
    ): NoInteractionLoginResponse {
        // Clearing the jar first means cookies saved by an earlier login attempt are never sent
        // with this one.
        ticketCookieJar.clearCookies()
        var authResponse: NoInteractionLoginResponse
        try {
            val response = oidcClientAdapter
                .noInteractionLogin(
                    clientId,
                    codeChallenge,
                    callbackUri.toString(),
                    sdkLoginType = sdkLoginType.name,
                    appToAppSessionId = appToAppSessionId,
                    additionalQueryParams = additionalQueryParameters,
                    additionalHeaders = additionalHeaders
                )
                .execute()
            // When the response itself is a redirect, for example one to a scheme OkHttp cannot
            // follow, its Location target is used. Otherwise the URL of the final request is used,
            // which is the last hop after redirects are followed.
            val redirectUrlString = response
                .headers()["Location"] ?: response.raw().request.url.toString()
            val redirectUri = Uri.parse(redirectUrlString)
            if (response.isSuccessful || (response.raw().isRedirect && redirectUri.toString()
                    .startsWith(callbackUri.toString()))) {
                val queryParameterNames = redirectUri.queryParameterNames
                authResponse = when {
                    // "code" is checked first, so a redirect carrying both code and error is
                    // treated as success.
                    queryParameterNames.contains("code") -> {
                        NoInteractionLoginResponse.Success(redirectUri.getQueryParameter("code")!!)
                    }
                    // Both parameters must be present. These three OIDC errors mean no usable
                    // session exists, and any other error becomes UnknownException.
                    queryParameterNames.containsAll(listOf("error", "error_description")) -> {
                        when (redirectUri.getQueryParameter("error")) {
                            "login_required", "interaction_required", "account_selection_required" -> {
                                NoInteractionLoginResponse.Failure.NoSessionException(
                                    redirectUri.getQueryParameter(
                                        "error_description"
                                    )!!
                                )
                            }
                            else -> {
                                NoInteractionLoginResponse.Failure.UnknownException(redirectUri.getQueryParameter(
                                    "error_description"
                                )!!, null)
                            }
                        }
                    }
                    else -> {
                        val body = "Response is not successful, failing: " + response.errorBody()?.string()
                        NoInteractionLoginResponse.Failure.UnknownException(body, null)
                    }
                }
            } else {
                val body = "Response is not successful, failing: " + response.errorBody()?.string()
                authResponse = NoInteractionLoginResponse.Failure.UnknownException(body, null)
            }
        } catch (e: IOException) {
            // network failure
            authResponse = NoInteractionLoginResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            // Covers any non-IO failure, such as a NullPointerException from the !! calls above.
            // It is logged and returned with the exception as its cause.
            val body = "Exception when performing non interactive login: " + e.message
            Log.w(
                "PIPOIDC_MODULE",
                "Exception when performing non interactive nativeLogin: " + e.message,
                e
            )
            authResponse = NoInteractionLoginResponse.Failure.UnknownException(body, e)
        }

        return authResponse
    }

    fun logout(accessToken: String): LogoutResponse {
        var logoutResponse: LogoutResponse
        try {
            // Only the status is checked, and the body is ignored. On failure, the HTTP status
            // message is passed on.
            val response = oidcClientAdapter.logout("Bearer $accessToken").execute()
            if (response.isSuccessful) {
                logoutResponse = LogoutResponse.Success()
            } else {
                logoutResponse =
                    LogoutResponse.Failure.UnknownException(response.message(), null)
            }
        } catch (e: IOException) {
            // network failure
            logoutResponse = LogoutResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            val message = "Exception when performing backend logout: " + e.message
            logoutResponse = LogoutResponse.Failure.UnknownException(message, e)
            Log.w(
                "PIPOIDC_MODULE",
                message,
                e
            )
        }
        return logoutResponse
    }

    fun exchangeCodeForTokens(
        code: String,
        codeVerifier: String,
        redirectUri: String
    ): CodeExchangeResponse {
        var codeExchangeResponse: CodeExchangeResponse
        try {
            // On a 2xx response the converter deserializes the body directly into a
            // CodeExchangeResponse, and a null body falls back to UnknownException.
            val response =
                oidcClientAdapter.exchangeCodeForTokens(code, codeVerifier, clientId, redirectUri).execute()
            if (response.isSuccessful) {
                codeExchangeResponse = response.body()
                    ?: CodeExchangeResponse.Failure.UnknownException("Successful token call has no body", null)
            } else {
                val body = "Exception when calling token endpoint: " + response.errorBody()
                codeExchangeResponse = CodeExchangeResponse.Failure.UnknownException(body, null)
            }
        } catch (e: IOException) {
            // network failure
            codeExchangeResponse = CodeExchangeResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            val message =
                "Exception when performing non interactive nativeLogin token exchange: " + e.message
            Log.w(
                "PIPOIDC_MODULE",
                message,
                e
            )
            codeExchangeResponse = CodeExchangeResponse.Failure.UnknownException(message, e)
        }
        return codeExchangeResponse
    }

    fun refreshTokens(refreshToken: String): RefreshResponse {
        var codeExchangeResponse: RefreshResponse
        try {
            val response =
                oidcClientAdapter.refreshTokens(refreshToken, clientId).execute()
            if (response.isSuccessful) {
                codeExchangeResponse = response.body()
                    ?: RefreshResponse.Failure.UnknownException("Successful token call has no body", null)
            } else {
                // string() consumes the body stream, so it is read exactly once here and reused.
                val errorBody = response.errorBody()?.string()
                var tokenRefreshFailureResponse: TokenRefreshErrorResponse? = null
                try {
                    // There are three outcomes: the parsed error, a placeholder when the body is
                    // absent, or a placeholder when parsing throws. A JSON body of null parses to
                    // null and reaches the else branch below.
                    tokenRefreshFailureResponse = if (errorBody != null) {
                        tokenRefreshErrorMapper.fromJson(errorBody)
                    } else {
                        TokenRefreshErrorResponse("Unknown error: Empty errorBody")
                    }
                } catch (e: Exception) {
                    tokenRefreshFailureResponse =
                        TokenRefreshErrorResponse("Unknown error: Can't parse errorBody")
                }

                // Example: a 400 response with {"error":"invalid_grant"} becomes
                // InvalidGrantException carrying the parsed object's toString(). Unlisted codes
                // fall to UnknownException.
                when (tokenRefreshFailureResponse?.error) {
                    "invalid_grant" ->
                        codeExchangeResponse = RefreshResponse.Failure.InvalidGrantException(
                            tokenRefreshFailureResponse.toString()
                        )
                    "invalid_client" ->
                        codeExchangeResponse = RefreshResponse.Failure.InvalidClientException(
                            tokenRefreshFailureResponse.toString()
                        )
                    "unauthorized_client" ->
                        codeExchangeResponse = RefreshResponse.Failure.UnauthorizedClientException(
                            tokenRefreshFailureResponse.toString()
                        )
                    "invalid_request" ->
                        codeExchangeResponse = RefreshResponse.Failure.InvalidRequestException(
                            tokenRefreshFailureResponse.toString()
                        )
                    else -> {
                        val body = "Exception when calling token endpoint: $tokenRefreshFailureResponse"
                        codeExchangeResponse = RefreshResponse.Failure.UnknownException(body, null)
                    }
                }
            }
        } catch (e: IOException) {
            // network failure
            codeExchangeResponse = RefreshResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            val message = "Exception when performing token refresh: " + e.message
            Log.w(
                "PIPOIDC_MODULE",
                message,
                e
            )
            codeExchangeResponse = RefreshResponse.Failure.UnknownException(message, e)
        }
        return codeExchangeResponse
    }

    fun userinfo(accessToken: String): UserinfoResponse {
        var userinfoResponse: UserinfoResponse
        try {
            // Any exception from parsing the error body below escapes to the catch clauses further
            // down.
            val response = oidcClientAdapter.userinfo("Bearer $accessToken").execute()
            if (response.isSuccessful) {
                userinfoResponse = response.body()?.let { UserinfoResponse.Success(it) }
                    ?: UserinfoResponse.Failure.UnknownException("Successful userinfo call has no body", null)
            } else {
                val errorBody = response.errorBody()?.string()
                val tokenRefreshFailureResponse: TokenRefreshErrorResponse? =
                    errorBody?.let { tokenRefreshErrorMapper.fromJson(it) }
                userinfoResponse = if (errorBody != null) {
                    val message = "Userinfo call failed $tokenRefreshFailureResponse"
                    UserinfoResponse.Failure.UnknownException(message, null)
                } else {
                    UserinfoResponse.Failure.UnknownException("Unknown error: Empty errorBody", null)
                }
            }
        } catch (e: JsonDataException) {
            userinfoResponse = UserinfoResponse.Failure.UnknownException("Unknown error: Can't parse errorBody", e)
        } catch (e: JsonEncodingException) {
            // These clauses must precede the IOException clause, because Moshi's
            // JsonEncodingException is an IOException. Without this order, malformed JSON would be
            // reported as a network failure.
            userinfoResponse = UserinfoResponse.Failure.UnknownException("Unknown error: Can't parse errorBody", e)
        } catch (e: IOException) {
            // network failure
            userinfoResponse = UserinfoResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            val message = "Exception when performing user info: " + e.message
            Log.w(
                "PIPOIDC_MODULE",
                message,
                e
            )
            userinfoResponse = UserinfoResponse.Failure.UnknownException(message, e)
        }
        return userinfoResponse
    }

    fun startDeviceLogin(): StartDeviceLoginResponse {
        return try {
            // The scope requested is fixed and is not configurable by the caller.
            val response = oidcClientAdapter
                .startDeviceLogin(clientId, "openid email profile address phone").execute()
            // takeIf uses the body only on a 2xx response. Otherwise, including a 2xx response
            // with no body, the error body text goes into the failure message.
            response.body()?.takeIf { response.isSuccessful }
                ?: StartDeviceLoginResponse.Failure.UnknownException(
                    "Starting the device login failed: " + response.errorBody()?.string(), null
                )
        } catch (e: IOException) {
            StartDeviceLoginResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            StartDeviceLoginResponse.Failure.UnknownException(
                "Exception when starting the device login: " + e.message, e
            )
        }
    }

    /**
     * The token endpoint answers 400 with an OAuth error while the login is not finished.
     */
    fun pollDeviceLogin(deviceCode: String): DevicePollResponse {
        return try {
            // This is the standard device authorization grant type for polling the token endpoint.
            val response = oidcClientAdapter.checkDeviceLogin(
                deviceCode, clientId, "urn:ietf:params:oauth:grant-type:device_code"
            ).execute()
            val body = response.body()
            // Success needs both a 2xx status and a parsed body.
            if (response.isSuccessful && body != null) {
                DevicePollResponse.Success(body.accessToken, body.refreshToken, body.userinfoToken, body.idToken)
            } else {
                // runCatching turns a parse failure into a null error. A null error then reaches
                // the else branch, which reports it together with the HTTP status code.
                val error = response.errorBody()?.string()
                    ?.let { runCatching { tokenRefreshErrorMapper.fromJson(it) }.getOrNull() }?.error
                // Example: 400 with {"error":"authorization_pending"} returns
                // AuthorizationPending. That result and SlowDown are DeviceContinue results, not
                // failures, so the caller keeps polling.
                when (error) {
                    "authorization_pending" -> DevicePollResponse.DeviceContinue.AuthorizationPending
                    "slow_down" -> DevicePollResponse.DeviceContinue.SlowDown
                    "access_denied" -> DevicePollResponse.Failure.AccessDenied(error)
                    "expired_token" -> DevicePollResponse.Failure.ExpiredToken(error)
                    else -> DevicePollResponse.Failure.UnknownException(
                        "Device login poll failed: $error (${response.code()})", null
                    )
                }
            }
        } catch (e: IOException) {
            DevicePollResponse.Failure.NetworkFailure(e)
        } catch (e: Exception) {
            DevicePollResponse.Failure.UnknownException("Exception when polling the device login: " + e.message, e)
        }
    }

    /**
     * Holds one list of cookies, replaced wholesale on each matching response, and shared by every
     * call made through this client.
     */
    private class TicketCookieJar : CookieJar {

        private var cookies: List<Cookie>? = null

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // The check uses endsWith on the encoded path. "/auth/sso" matches, while "/auth/sso/"
            // and "/auth/sso/x" do not, and their cookies are dropped.
            if (url.encodedPath.endsWith("sso")) {
                this.cookies = ArrayList(cookies)
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Requests to other paths get no cookies. Before any save, the null list also becomes
            // an empty list.
            val cookies: List<Cookie>? = if (url.encodedPath.endsWith("sso")) cookies else emptyList()
            return cookies ?: emptyList()
        }

        fun clearCookies() {
            // After a clear, loadForRequest returns an empty list until the next matching response
            // saves new cookies.
            this.cookies = ArrayList()
        }
    }
}
