/*
 * Builds the domain game details from the network response, converting the information block,
 * every variant and every publication inside each variant through private extension functions.
 * Icons at every level go through the injected image converter. The settings object can override
 * the push notification flag, so the result depends on both the response and that debug setting.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameInformation
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariant
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariants
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameDetailsDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameInformationDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePublicationItemDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameVariantDto

internal class GameDetailsConverter(
    private val imageConverter: ImageConverter,
    private val settings: AmaliaDestinationGamesDataSettings,
) {
    /**
     * The selected variant index is taken from the display options as given and stored next to the
     * converted variants, which keep their response order.
     */
    fun from(dto: GameDetailsDto): GameDetails =
        GameDetails(
            gameId = dto.gameId,
            gameUrn = dto.gameUrn,
            info = dto.info.toDomain(),
            variants =
                GameVariants(
                    selectedVariantIndex = dto.displayOptions.selectedGameVariantIndex,
                    items = dto.variants.map { it.toDomain() },
                ),
            isPushNotificationSupported =
                when (settings.debugForceGameDetailsPushNotificationSubscription) {
                    // With the debug setting on, push notifications are reported as supported
                    // whatever the response says; for example, a response flag of false still
                    // yields true.
                    true -> true
                    false -> dto.displayOptions.isPushNotificationsSupported
                },
        )

    private fun GameInformationDto.toDomain(): GameInformation =
        GameInformation(
            title = title,
            introduction = introduction,
            icon = imageConverter.from(icon),
        )

    private fun GamePublicationItemDto.toDomain(): GamePublicationItem =
        GamePublicationItem(
            publicationId = publicationId,
            name = name,
            icon = imageConverter.from(icon),
            largeIcon = imageConverter.from(largeIcon),
            spotlightCompletionText = displayOptions.completedGameStateText,
            playerState = toState(),
            isPremium = displayOptions.showPremiumLabel,
        )

    /**
     * A publication that shows game state always starts in the Idle stateful state here, and one
     * that hides it becomes Stateless.
     */
    private fun GamePublicationItemDto.toState(): GamePublicationItem.PlayerState =
        when (displayOptions.showGameState) {
            true -> GamePublicationItem.PlayerState.Stateful.Idle
            false -> GamePublicationItem.PlayerState.Stateless
        }

    /**
     * Publications keep their order within the variant.
     */
    private fun GameVariantDto.toDomain(): GameVariant =
        GameVariant(
            variantId = variantId,
            name = name,
            publications = publications.map { it.toDomain() },
        )
}
