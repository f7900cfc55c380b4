/*
 * Combines a fetched AmaliaGame with the overlay's runtime GameOverlayConfig into the
 * AmaliaGameConfig that the game player uses. Metadata, the ads flag, share data and the
 * completion screen come from the remote game. Session id, orientation and deep-link parameters
 * come from the overlay config. The device id comes from LegacyGameDeviceIdProvider, and start
 * parameters from several sources are combined into one JSON object.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.game.data.domain.model.AmaliaGame
import nl.garnolin.mcdpg.amalia.game.data.util.LegacyGameDeviceIdProvider
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaImageResource
import nl.garnolin.mcdpg.amalia.util.kotlin.json.merge

internal class AmaliaGameConfigFactory(
    private val stringProvider: StringProvider,
    private val legacyGameDeviceIdProvider: LegacyGameDeviceIdProvider
) {
    /**
     * When the remote game has no completedSuccess data, the config carries null. Otherwise the
     * icon URL is wrapped as an image resource and the close label is read from the string
     * resources.
     */
    fun create(
        remoteData: AmaliaGame,
        overlayConfigData: GameOverlayConfig
    ): AmaliaGameConfig = AmaliaGameConfig(
        sessionId = overlayConfigData.sessionId,
        meta = with(remoteData) {
            // The remote origin field is exposed as the publisher.
            AmaliaGameConfig.GameMetadata(
                id = id,
                title = title,
                url = url,
                descriptionUrl = descriptionUrl,
                publisher = origin,
                thumbnailUrl = thumbnailUrl
            )
        },
        gameStartParams = buildGameStartParams(remoteData, overlayConfigData),
        deviceId = legacyGameDeviceIdProvider.deviceId,
        isPrerollAdsEnabled = remoteData.isAdsEnabled,
        share = AmaliaGameConfig.Share(
            title = remoteData.socialData.title,
            url = remoteData.socialData.url
        ),
        orientation = if (overlayConfigData.isLandscape) {
            // A landscape overlay gives landscape orientation; any other case falls to portrait.
            AmaliaGameConfig.Orientation.Landscape
        } else {
            AmaliaGameConfig.Orientation.Portrait
        },
        monitorSettings = AmaliaGameConfig.MonitorSettings(
            isScreenshotVerificationSupported = false
        ),
        completedSuccess = remoteData.completedSuccess?.let { completedSuccess ->
            AmaliaGameConfig.CompletedSuccessData(
                title = completedSuccess.title,
                subtitle = completedSuccess.subtitle,
                iconImage = AmaliaImageResource.Url(url = completedSuccess.iconImageUrl),
                closeText = stringProvider
.getString(StringKey.Media.Game.Close)
            )
        }
    )

    /**
     * Start parameters are written in a fixed order: deep-link params first, then the user id,
     * then the game's own start params. The game's parameters are applied last.
     */
    private fun buildGameStartParams(
        remoteData: AmaliaGame,
        overlayConfigData: GameOverlayConfig
    ): JsonObject = buildJsonObject {
        merge(overlayConfigData.deeplinkParams)
        // Because put replaces an existing key, a non-null user id overrides any userId taken from
        // the deep link. When the id is null, no userId key is written.
        overlayConfigData.gigyaUserId?.let { put("userId", it) }
        merge(remoteData.startParams)
    }

    companion object
}
