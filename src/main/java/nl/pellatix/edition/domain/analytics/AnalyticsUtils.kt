/*
 * Derives the analytics value for an advertising id by hashing its UTF-8 bytes, so the same id
 * always gives the same result. A 32-byte digest gives 64 hex characters; for example, a byte of
 * -1 prints as "ff".
 */
package nl.pellatix.edition.domain.analytics

import java.security.MessageDigest

object AnalyticsUtils {
    /**
     * The device's advertising id as the measurement label carries it: its SHA-256 digest in
     * lower-case hex, so the id itself is not sent.
     */
    fun generateNBIdfaValue(advertisingId: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(advertisingId.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
