/*
 * Reads claims out of serialized signed JWTs with the Nimbus library. Each method parses the token
 * string again instead of caching it. The class supplies the session id, the expiry date, a
 * three-way validity state and a Userinfo model built from standard OIDC claims.
 */
package net.pellatix.pipoidcsdk.service

import com.nimbusds.jwt.SignedJWT

import java.util.Date

import net.pellatix.pipoidcsdk.model.Userinfo

class JwtTokenParser {

    /**
     * Returns the raw claim object, such as a number, boolean or list, without converting it to a
     * string.
     */
    fun getNonStringClaimFromToken(token: String, claimName: String): Any {
        return SignedJWT.parse(token).jwtClaimsSet.getClaim(claimName)
    }
    /**
     * The sessionId claim goes through toString, so a numeric claim such as 42 comes back as "42".
     */
    fun getSessionIdFromToken(token: String): String = getNonStringClaimFromToken(token, "sessionId").toString()
    fun getExpirationTimeFromToken(token: String): Date = SignedJWT.parse(token).jwtClaimsSet.expirationTime
    /**
     * The result rests only on whether the token parses and on its exp claim. A token with no exp
     * makes expirationTime null, and the call below then throws, so that token also ends up
     * INVALID.
     */
    fun isValidSignedToken(token: String): TokenState {
        return try {
            val signedToken = SignedJWT.parse(token)
            val tokenState = signedToken?.state
            "at state: $tokenState"

            val expires = signedToken.jwtClaimsSet.expirationTime
            "with expiration: $expires"

            // An exp one second before now gives EXPIRED, and an exp equal to now gives VALID,
            // because before() is strict.
            if (signedToken.jwtClaimsSet.expirationTime.before(Date())) {
                TokenState.EXPIRED
            } else {
                TokenState.VALID
            }
        } catch (e: Exception) {
            "Unable to parse token $token"
            // Any parse failure, including a string that is not a JWT at all, is reported as
            // INVALID and not thrown.
            TokenState.INVALID
        }
    }

    fun parseUserinfoToken(userinfoToken: String): Userinfo {
        return try {
            // Raw claim map, read by the standard OIDC claim names below.
            val claims: Map<String, Any?> = SignedJWT.parse(userinfoToken).jwtClaimsSet.claims

            // The sub and email values go through non-null toString, so a missing claim becomes
            // the text "null". The email_verified claim must be a Boolean, and if it is missing or
            // of another type, the cast throws.
            Userinfo(
                accountId = claims["sub"].toString(),
                email = claims["email"].toString(),
                emailVerified = claims["email_verified"] as Boolean,
                firstName = claims["given_name"]?.toString(),
                lastName = claims["family_name"]?.toString(),
                gender = claims["gender"]?.toString(),
                birthdate = claims["birthdate"]?.toString(),
                country = claims["country"]?.toString(),
                postalCode = claims["postal_code"]?.toString(),
                streetAddress = claims["street_address"]?.toString(),
            )
        } catch (e: Exception) {
            "Unable to parse userinfoToken $userinfoToken because ${e.message}"
            // The error is rethrown after the message is built, so callers must handle parse and
            // cast failures themselves.
            throw e
        }
    }
}
