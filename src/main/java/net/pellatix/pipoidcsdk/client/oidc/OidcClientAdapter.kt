/*
 * Declares the HTTP endpoints that a Retrofit client calls for OIDC: starting device login,
 * polling it, silent authorization, code exchange, refresh, logout and userinfo. Each method
 * returns a Call that has not yet run, and its type argument picks the body converter. Three
 * methods post to /token and differ only by grant_type. Paths that begin with "/" resolve against
 * the host root, while "device/authorize" resolves relative to the base URL's path.
 */
package net.pellatix.pipoidcsdk.client.oidc

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface OidcClientAdapter {
    /**
     * client_id and scope go in the query string rather than in a form body, even though the
     * header declares form encoding.
     */
    @POST("device/authorize")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun startDeviceLogin(
        @Query("client_id") clientId: String,
        @Query("scope") scope: String,
    ): Call<StartDeviceLoginResponse.Success>

    /**
     * grant_type has no default here, so every caller has to supply it.
     */
    @FormUrlEncoded
    @POST("/token")
    fun checkDeviceLogin(
        @Field("device_code") deviceCode: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
    ): Call<CodeExchangeResponse.Success>

    /**
     * The defaults set S256 PKCE, the scope, a code response and prompt=none. Under OpenID
     * Connect, prompt=none asks the server to answer without showing any login page. Retrofit
     * leaves out the app-to-app-sessionid query parameter when it is null.
     */
    @GET("/authorize")
    fun noInteractionLogin(
        @Query("client_id") clientId: String,
        @Query("code_challenge") codeChallenge: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("code_challenge_method") codeChallengeMethod: String = "S256",
        @Query("scope") scope: String = "openid email profile address phone",
        @Query("response_type") responseType: String = "code",
        @Query("prompt") prompt: String = "none",
        @Query("sdkLoginType") sdkLoginType: String,
        @Query("app-to-app-sessionid") appToAppSessionId: String?,
        @QueryMap additionalQueryParams: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>?
    ): Call<Any>

    @FormUrlEncoded
    @POST("/token")
    fun refreshTokens(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): Call<RefreshResponse.Success>

    @FormUrlEncoded
    @POST("/token")
    fun exchangeCodeForTokens(
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): Call<CodeExchangeResponse.Success>

    /**
     * The Authorization header is sent exactly as given, so the caller must include any scheme
     * prefix.
     */
    @DELETE("/logout/session")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun logout(
        @Header("Authorization") bearer: String
    ): Call<LogoutResponse.Success>

    @POST("/userinfo")
    @Headers(
        "Accept: application/jwt",
        "Content-Type: application/jwt",
    )
    /**
     * The body is asked for as a JWT and returned as raw String text, not decoded into fields.
     */
    fun userinfo(
        @Header("Authorization") bearer: String,
    ): Call<String>
}
