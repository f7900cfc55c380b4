// Stand-in for the Snowplow Android tracker v2+ (not served): the tracker's identity and which
// entities it adds to every event.
package com.snowplowanalytics.snowplow.configuration

class TrackerConfiguration(val appId: String) : Configuration {
    internal var base64encoding = true
    internal var sessionContext = true
    internal var platformContext = true
    internal var deepLinkContext = true
    internal var lifecycleAutotracking = false
    internal var platformContextRetriever: PlatformContextRetriever? = null

    /** Sends the entities and self-describing data base64url-encoded (cx, ue_px) or as JSON (co, ue_pr). */
    fun base64encoding(base64encoding: Boolean) = apply { this.base64encoding = base64encoding }

    /** Adds the client_session entity (user id, session id and index) to every event. */
    fun sessionContext(sessionContext: Boolean) = apply { this.sessionContext = sessionContext }

    /** Adds the mobile_context entity (OS, device, app set id) to every event. */
    fun platformContext(platformContext: Boolean) = apply { this.platformContext = platformContext }

    /** Adds a deep_link entity, from the last deep link received, to the next screen view. */
    fun deepLinkContext(deepLinkContext: Boolean) = apply { this.deepLinkContext = deepLinkContext }

    /** Tracks application_foreground and application_background events of the process. */
    fun lifecycleAutotracking(lifecycleAutotracking: Boolean) =
        apply { this.lifecycleAutotracking = lifecycleAutotracking }

    /**
     * This stand-in builds no screen views by itself; false, the only value its callers set, keeps
     * it that way.
     */
    fun screenViewAutotracking(screenViewAutotracking: Boolean) = apply {
        require(!screenViewAutotracking) { "Automatic screen views are not built by this stand-in" }
    }

    /** Overrides properties of the mobile_context entity. */
    fun platformContextRetriever(retriever: PlatformContextRetriever) =
        apply { platformContextRetriever = retriever }
}
