/*
 * Flattens a game publication response, whose data is split into info, playable, share,
 * advertising and tracking sections, into one domain publication object. Identifiers, title, icon
 * and the premium flag come from info; uri, start parameters, orientation and feature flags come
 * from playable. Nested enums and value groups are mapped by private extension functions.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePublicationDto
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class GamePublicationConverter(
    private val imageConverter: ImageConverter,
) {
    /**
     * Preroll ads are enabled only when the list of enabled ad types contains Preroll. The
     * tracking ids come from the tracking section, separate from the ids read from info.
     */
    fun from(dto: GamePublicationDto): GamePublication =
        GamePublication(
            publicationId = dto.info.publicationId,
            gameVariantId = dto.info.gameVariantId,
            gameId = dto.info.gameId,
            title = dto.info.title,
            uri = dto.playable.uri,
            icon = imageConverter.from(dto.info.icon),
            startParams = dto.playable.startParams.json,
            orientation = dto.playable.features.orientation.toDomain(),
            isLegacyCompletedSuccessEnabled = dto.playable.features.isLegacyCompletedSuccessEnabled,
            shareUrl = dto.share.url,
            isGameStateSupported = dto.playable.features.isGameStateSupported,
            isPrerollAdsEnabled = dto.advertising.enabledAds.contains(GamePublicationDto.Advertising.AdType.Preroll),
            adtagVariables = dto.advertising.adtagVariables.toDomain(),
            trackingVariables = dto.tracking.toDomain(),
            isPremium = dto.info.displayOptions.showPremiumLabel,
            isScreenshotVerificationSupported = dto.playable.features.isScreenshotVerificationSupported,
        )

    private fun GamePublicationDto.Playable.Features.Orientation.toDomain(): GamePublication.Orientation =
        when (this) {
            GamePublicationDto.Playable.Features.Orientation.Landscape -> GamePublication.Orientation.Landscape
            GamePublicationDto.Playable.Features.Orientation.Portrait -> GamePublication.Orientation.Portrait
            // An unknown orientation is logged and treated as Portrait, so the conversion never
            // fails on it.
            GamePublicationDto.Playable.Features.Orientation.Unknown -> {
                this.log("Orientation is unknown. Fallback to Portrait.")

                GamePublication.Orientation.Portrait
            }
        }

    /**
     * Only the game publisher is carried over from the ad tag variables.
     */
    private fun GamePublicationDto.Advertising.AdtagVariables.toDomain(): GamePublication.AdtagVariables =
        GamePublication.AdtagVariables(
            gamePublisher = gamePublisher,
        )

    /**
     * The three tracking ids are copied one to one into the domain tracking variables.
     */
    private fun GamePublicationDto.TrackingVariables.toDomain(): GamePublication.TrackingVariables =
        GamePublication.TrackingVariables(
            gameId = gameId,
            gameVariantId = gameVariantId,
            gamePublicationId = gamePublicationId,
        )
}
