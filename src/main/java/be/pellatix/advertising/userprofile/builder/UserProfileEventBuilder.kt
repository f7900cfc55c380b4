/*
 * Chooses the UserProfileEvent subtype from the map's "method" entry and passes the whole map,
 * method key included, to that subtype.
 */
package be.pellatix.advertising.userprofile.builder

import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

object UserProfileEventBuilder : Builder<Map<String, String>, UserProfileEvent> {

    private const val METHOD = "method"

    private const val METHOD_SCREENVIEW = "PageViewEvent"

    private const val METHOD_EVENT = "PerformanceEvent"

    private const val METHOD_LINKUSERS = "LinkUsers"

    override fun build(param: Map<String, String>): UserProfileEvent {
        // The match is exact and case-sensitive, so "pageviewevent" is not accepted. A map without
        // the key gives null, which reaches the else branch.
        when (val method = param[METHOD]) {
            METHOD_SCREENVIEW -> {
                return UserProfileEvent.PageView(param)
            }
            METHOD_EVENT -> {
                return UserProfileEvent.Performance(param)
            }
            METHOD_LINKUSERS -> {
                return UserProfileEvent.LinkUsers(param)
            }
            else -> {
                // Any other value, null included, throws, so callers must send one of the three
                // method names.
                throw IllegalArgumentException("Unable to construct UserProfileEvent, got in unknown method: $method")
            }
        }
    }

}
