/*
 * Creates a fresh PKCE pair for each instance: the challenge is computed from the verifier during
 * construction, so the two always belong together.
 */
package net.pellatix.pipoidcsdk.model

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE code verifier and its SHA-256 challenge, both base64url encoded without padding.
 */
internal class PkceData {
    /**
     * 32 random bytes encode, unpadded, to 43 characters.
     */
    val verifier: String = run {
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * Relies on verifier being set above, because properties initialize in declaration order; its
     * ASCII bytes are hashed.
     */
    val challenge: String = run {
        val plainString = verifier
        val bytesOfPlainString = plainString.toByteArray(Charsets.US_ASCII)
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytesOfPlainString, 0, bytesOfPlainString.size)
        val hash = digest.digest()
        Base64.encodeToString(hash, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
