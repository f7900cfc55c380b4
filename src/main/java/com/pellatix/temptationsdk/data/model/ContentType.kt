/*
 * Content kinds, each carrying a fixed lowercase string, with group comments marking the
 * sport-center and LFVP kinds. Lookups by string must compare against contentType, not name,
 * because the two differ; for example, GAME_PUBLICATION carries game-publication.
 */
package com.pellatix.temptationsdk.data.model

enum class ContentType(val contentType: String) {
    ARTICLE("article"),
    SECTION("section"),
    VIDEO("video"),

    GAME_PUBLICATION("game-publication"),
    PODCAST_EPISODE("podcast-episode"),

    // SPORTSCENTER
    SPORTCENTER_COMPETITION("sportcenter-competition"),
    SPORTCENTER_LIVE("sportcenter-live"),
    SPORTCENTER_MATCH("sportcenter-match"),

    // LFVP
    LFVP_STOREFRONT("lfvp-storefront"),
    LFVP_SEARCH("lfvp-search"),
    LFVP_DETAIL("lfvp-detail"),
    LFVP_TRENDING_FILTERED("lfvp-trending_filtered"),
    LFVP_SWIMLANE_DETAIL("lfvp-swimlane_detail"),
    LFVP_PROFILE("lfvp-profile"),
    LFVP_COLLECTION("lfvp-collection"),
    LFVP_LIVE("lfvp-live"),
    LFVP_PLAYER("lfvp-player"),
}
