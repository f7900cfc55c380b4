/*
 * Collects the origin and string parameters of one interaction event, then turns them into an
 * event with build. The factory creates the builder and calls withDefaultParameters first, which
 * sets the origin and the shared keys. Callers then add domain keys with the other with methods.
 * All methods write into one map, so a key set twice keeps its last value. For example, type or
 * content_id are overwritten when both teaser and share parameters are added.
 */
package nl.garnolin.mcdpg.amalia.tracking.interaction

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

class AmaliaInteractionTrackingEventBuilder internal constructor(private val name: AmaliaInteractionTrackingEventName) {

    /**
     * Stays Undefined unless withDefaultParameters runs; the factory always runs it.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined
    private val parameters: HashMap<String, String> = HashMap()

    fun withDefaultParameters(
        origin: AmaliaTrackingEventOrigin,
        screenName: String?,
        isTablet: Boolean,
        scene: String
    ): AmaliaInteractionTrackingEventBuilder {
        this.origin = origin
        // A null screen name leaves the screen_name key absent.
        screenName?.let { parameters["screen_name"] = it }
        parameters["is_tablet"] = isTablet.toString()
        parameters["scene"] = scene
        return this
    }

    /**
     * Returns Unit, so it is called as a statement rather than chained. Example:
     * withTeaserParameters("42", "home", 3) stores content_id=42, position=3, list=home and
     * type=player, with no list_position or call_to_action keys.
     */
    fun withTeaserParameters(
        contentId: String,
        list: String,
        positionItemInList: Int,
        positionListInPage: Int? = null,
        callToAction: String? = null,
        type: String = "player",
    ) {
        this.withContentId(contentId)
        parameters["position"] = positionItemInList.toString()
        parameters["list"] = list
        parameters["type"] = type
        positionListInPage?.let { parameters["list_position"] = it.toString() }
        callToAction?.let { parameters["call_to_action"] = it }
    }

    fun withShareParameters(
        contentId: String,
        type: String = "player",
    ) {
        this.withContentId(contentId)
        parameters["type"] = type
    }

    fun withContentType(contentType: String) {
        parameters["content_type"] = contentType
    }

    fun withContentId(contentId: String) {
        parameters["content_id"] = contentId
    }

    fun withQualityParameters(
        contentId: String,
        quality: String
    ) {
        this.withContentId(contentId)
        parameters["quality"] = quality
    }

    fun withPushChangedParameters(
        urn: String,
        isSubscribed: Boolean
    ) {
        parameters["urn"] = urn
        parameters["subscribed"] = isSubscribed.toString()
    }

    fun withGameDetailParameters(
        gameId: String
    ) {
        parameters["game_id"] = gameId
    }

    fun withPageType(
        type: String
    ) {
        parameters["page_type"] = type
    }

    fun withPageParameters(pageType: String, pageCategory: String, pageScreenName: String) {
        withPageType(pageType)
        parameters["page_category"] = pageCategory
        parameters["page_screen_name"] = pageScreenName
    }

    /**
     * Wraps the name, the current origin and every parameter set so far.
     */
    fun build(): AmaliaInteractionTrackingEvent {
        return AmaliaInteractionTrackingEvent(name, origin, parameters)
    }
}
