/*
 * Turns a fetched game publication plus the player's configuration into the config object the game
 * view consumes. The create method copies the publication's metadata, share data, preroll-ads flag
 * and screenshot-verification flag, and maps the orientation. It reads the device id from
 * GameDeviceIdProvider, which resolves it on first access and reuses it afterward. Start
 * parameters are assembled separately in buildStartParams. A completion-success block is attached
 * only when the publication enables it.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerModule
import nl.garnolin.mcdpg.amalia.destination.games.player.R
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaImageResource
import nl.garnolin.mcdpg.amalia.util.kotlin.json.merge

/**
 * Factory class building instances of [AmaliaGameConfig] as needed by the "game view" library, based on the given
 * [GamePublication] and [GamePlayerConfig] instances.
 */
internal class AmaliaGameConfigFactory(
    private val module: AmaliaDestinationGamesPlayerModule,
    private val stringProvider: StringProvider,
    private val gameDeviceIdProvider: GameDeviceIdProvider,
) {

    /**
     * Creates an [AmaliaGameConfig] based on the given [remoteData] and [configData].
     *
     * @param remoteData The game publication data.
     * @param configData Additional configuration data for the player.
     * @return An [AmaliaGameConfig] suitable for use with the "game view" library.
     */
    fun create(remoteData: GamePublication, configData: GamePlayerConfig): AmaliaGameConfig =
        AmaliaGameConfig(
            sessionId = configData.sessionId,
            meta = AmaliaGameConfig.GameMetadata(
                id = remoteData.publicationId,
                title = remoteData.title,
                url = remoteData.uri,
                descriptionUrl = remoteData.shareUrl,
                publisher = remoteData.adtagVariables.gamePublisher,
                thumbnailUrl = remoteData.icon.src,
            ),
            gameStartParams = buildStartParams(remoteData = remoteData, configData = configData),
            deviceId = gameDeviceIdProvider.deviceId,
            isPrerollAdsEnabled = remoteData.isPrerollAdsEnabled,
            share = AmaliaGameConfig.Share(
                title = remoteData.title,
                url = remoteData.shareUrl,
            ),
            orientation = when (configData.orientation) {
                // This `when` is used as an expression with no else branch, so adding a new
                // GamePlayerConfig orientation will not compile until it is mapped here.
                GamePlayerConfig.Orientation.Portrait -> AmaliaGameConfig.Orientation.Portrait
                GamePlayerConfig.Orientation.Landscape -> AmaliaGameConfig.Orientation.Landscape
            },
            monitorSettings = AmaliaGameConfig.MonitorSettings(
                isScreenshotVerificationSupported = remoteData.isScreenshotVerificationSupported
            ),
            completedSuccess = when (remoteData.isLegacyCompletedSuccessEnabled) {
                // The title, subtitle and close text are resolved through stringProvider on each
                // create call. The icon is a local drawable from this module's resources.
                true -> AmaliaGameConfig.CompletedSuccessData(
                    title = stringProvider.getString(StringKey.Media.Game.LegacyCompletedSuccessTitle),
                    subtitle = stringProvider.getString(StringKey.Media.Game.LegacyCompletedSuccessSubtitle),
                    iconImage = AmaliaImageResource.Local(drawableRes = R.drawable.mcdpg_thumbs_up_icon),
                    closeText = stringProvider.getString(StringKey.Media.Game.Close),
                )

                // A null value means the game config carries no completion-success screen data.
                false -> null
            },
        )

    /**
     * Combines three sources into one JSON object, applied in a fixed order: first the player
     * config's parameters, then the legacy user id, then the publication's own parameters.
     */
    private fun buildStartParams(remoteData: GamePublication, configData: GamePlayerConfig): JsonObject =
        buildJsonObject {
            merge(configData.startParams)
            // The provider is called on every build. When it returns null, no "userId" key is
            // written by this step.
            module.legacyGigyaUserIdProvider()?.also { put("userId", it) }
            // This runs last, so the publication's parameters are merged after both the config
            // values and the user id.
            merge(remoteData.startParams)
        }

    companion object
}
