package com.pellatix.temptationsdk.data.model

/**
 * Represents a resolve request.
 *
 * @property zoneId The zone identifier for the request
 * @property apiKey The API key
 * @property userId Optional user identifier
 * @property contentId Optional content identifier
 * @property contentType Optional content type (default: article)
 * @property accessLevel Access level (default: "free")
 * @property paid Optional paid flag (default: null)
 * @property appearance Light or dark mode appearance (default: light)
 * @property source Source of the request (default: Android)
 * @property preferredTemplateType Template type preferred by the client (default: HTML)
 * @property freeParams Additional free-form parameters
 */
class ResolveRequest (
    val zoneId: String,
    val apiKey: String,
    val userId: String?,
    val contentId: String?,
    val contentType: ContentType? = ContentType.ARTICLE,
    val accessLevel: String = "free",
    val paid: Boolean? = null,
    val appearance: Appearance = Appearance.LIGHT,
    val source: Source = Source.ANDROID,
    val preferredTemplateType: PreferredTemplateType = PreferredTemplateType.HTML,
    val freeParams: Map<String, String> = emptyMap(),
)
