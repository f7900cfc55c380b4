/*
 * Holds one playable publication with nested types for its screen orientation, the publisher
 * passed to ad tags, and the ids passed to tracking. startParams stays raw JSON, so its keys are
 * not checked here and pass through to the game as they are.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.serialization.json.JsonObject

/**
 * A playable publication of a game: where to load it, how to start it and what it supports.
 */
data class GamePublication(
    val publicationId: String,
    val gameVariantId: String,
    val gameId: String,
    val title: String,
    val uri: String,
    val icon: Image,
    val startParams: JsonObject,
    val orientation: Orientation,
    val isLegacyCompletedSuccessEnabled: Boolean,
    val shareUrl: String,
    val isGameStateSupported: Boolean,
    val isPrerollAdsEnabled: Boolean,
    val adtagVariables: AdtagVariables,
    val trackingVariables: TrackingVariables,
    val isPremium: Boolean,
    val isScreenshotVerificationSupported: Boolean,
) {
    enum class Orientation {
        Landscape,
        Portrait,
    }

    /**
     * Only the publisher name is carried for ad tags.
     */
    data class AdtagVariables(
        val gamePublisher: String,
    )

    /**
     * Ids handed to tracking, kept apart from the top-level ids of the publication.
     */
    data class TrackingVariables(
        val gameId: String,
        val gameVariantId: String,
        val gamePublicationId: String,
    )
}
