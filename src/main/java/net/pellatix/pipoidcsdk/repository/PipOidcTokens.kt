package net.pellatix.pipoidcsdk.repository

/**
 * Data class holding the three tokens obtained via the account OIDC code flow
 * and stored in persistent storage
 *
 * @property accessToken the access token obtained via the code Flow
 * @property refreshToken the refresh token obtained via the code Flow
 * @property userinfoToken the userinfo token obtained via the code Flow
 */
data class PipOidcTokens(
    val accessToken: String?,
    val refreshToken: String?,
    val userinfoToken: String?
)
