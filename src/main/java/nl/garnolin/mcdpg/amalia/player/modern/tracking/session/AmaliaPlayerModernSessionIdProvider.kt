/*
 * Produces session identifiers: each call to new joins a fixed prefix with a freshly generated
 * random UUID string, so values differ between calls.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking.session

import java.util.UUID

internal class AmaliaPlayerModernSessionIdProvider {
    fun new(): String {
        return AMALIA_SESSION_PREFIX + UUID.randomUUID()
    }

    private companion object {
        private const val AMALIA_SESSION_PREFIX = "amalia-android-"
    }
}
