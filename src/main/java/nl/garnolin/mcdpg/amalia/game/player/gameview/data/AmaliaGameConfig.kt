/*
 * Immutable settings for one game session, bundling game metadata, device id, raw JSON start
 * parameters, the preroll ad flag, share target, orientation, monitoring options and optional
 * completion screen text.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import kotlinx.serialization.json.JsonObject

/**
 * The constructor is internal, so only this module can build a config. sessionId is private and
 * cannot be read from outside, but it still counts in equals, hashCode and toString.
 */
public data class AmaliaGameConfig internal constructor(
    private val sessionId: String,
    public val meta: GameMetadata,
    public val deviceId: String,
    public val gameStartParams: JsonObject,
    public val isPrerollAdsEnabled: Boolean,
    public val share: Share,
    public val orientation: Orientation,
    public val monitorSettings: MonitorSettings,
    public val completedSuccess: CompletedSuccessData?,
) {

    public data class CompletedSuccessData(
        public val title: String,
        public val subtitle: String,
        public val iconImage: AmaliaImageResource,
        public val closeText: String,
    )

    public data class GameMetadata(
        private val id: String,
        public val title: String,
        public val url: String,
        private val descriptionUrl: String,
        public val publisher: String,
        public val thumbnailUrl: String,
    )

    public data class Share(
        public val title: String,
        public val url: String,
    )

    public enum class Orientation {
        Portrait,
        Landscape,
    }

    public data class MonitorSettings(
        public val isScreenshotVerificationSupported: Boolean,
    )
}
