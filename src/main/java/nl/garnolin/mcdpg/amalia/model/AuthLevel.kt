/*
 * Models three ordered access tiers that compare by a private numeric level, and parses a tier
 * from its name string.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AuthLevel constructor(private val level: Int, val name: String) {
    class Free : AuthLevel(0, FREE)
    class Auth : AuthLevel(1, AUTH)
    class Subscribed : AuthLevel(2, SUBSCRIBED)

    /**
     * Subscribed() > Auth() compares 2 with 1, so it is true.
     */
    operator fun compareTo(authLevel: AuthLevel): Int {
        return level.compareTo(authLevel.level)
    }

    companion object {
        const val FREE = "free"
        const val AUTH = "authenticated"
        const val SUBSCRIBED = "subscribed"

        /**
         * Null, "free" and any unrecognised name all fall through to Free.
         */
        fun fromName(name: String?): AuthLevel {
            return when (name) {
                AUTH -> Auth()
                SUBSCRIBED -> Subscribed()
                else -> Free()
            }
        }
    }
}
