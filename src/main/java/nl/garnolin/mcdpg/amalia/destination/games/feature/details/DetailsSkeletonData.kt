package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import kotlin.random.Random
import nl.garnolin.mcdpg.amalia.destination.common.ui.util.AmaliaLoremIpsumTextGenerator
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameInformation
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariant
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariants
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

internal object DetailsSkeletonData {
    /**
     * Built once on first access and then shared, so every skeleton shows the same random text
     * until the process restarts.
     */
    val details: GameDetails by lazy {
        val loremIpsum = AmaliaLoremIpsumTextGenerator
        // Random lengths give placeholder lines of varying width; nextInt excludes the upper
        // bound, so a title is 8 to 14 units.
        with(Random) {
            // Empty thumbnail fields keep the placeholder free of real image content.
            val information = GameInformation(
                gameTitle = loremIpsum.generate(nextInt(8, 15)),
                description = loremIpsum.generate(nextInt(60, 120)),
                thumbnail = Image(
                    deeplink = "",
                    altText = "",
                ),
            )
            // selectedVariantIndex 0 points at the only variant, so the index always stays within
            // the list.
            val variants = GameVariants(
                selectedVariantIndex = 0,
                variants = listOf(
                    GameVariant(
                        id = "1",
                        variantName = "Easy",
                        items = listOf(
                            GamePublicationItem(
                                id = "1337",
                                title = loremIpsum.generate(nextInt(5, 10)),
                                icon = Image(
                                    deeplink = "icon.png",
                                    altText = "Checkers",
                                ),
                                largeIcon = Image(
                                    deeplink = "largeIcon.png",
                                    altText = "Checkers",
                                ),
                                description = loremIpsum.generate(nextInt(5, 10)),
                                playerState = GamePublicationItem.PlayerState.Stateful.Idle,
                                false,
                            ),
                        ),
                    ),
                ),
            )

            // canSendFeedback is false so the skeleton offers no feedback action.
            GameDetails(
                id = "1337",
                uri = "urn:garnolin:entertainment:games:game/1337",
                gameInformation = information,
                gameVariants = variants,
                canSendFeedback = false,
            )
        }
    }
}
