/*
 * Builds a placeholder GameDetails for the skeleton state, with one game, one variant and one
 * publication. Fixed ids and image fields keep the structure the same, and the text is lorem ipsum
 * of random lengths. The value is computed lazily once, so every caller gets the same instance and
 * the same random lengths for as long as the object lives.
 */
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
     * By default, lazy is synchronized, so the first access builds the value and every later
     * access returns it unchanged.
     */
    val details: GameDetails by lazy {
        val loremIpsum = AmaliaLoremIpsumTextGenerator
        // Inside with(Random), nextInt uses the default Random, and the upper bound is exclusive.
        // For example, nextInt(8, 15) yields 8 to 14, which is the count passed to the generator
        // for the title.
        with(Random) {
            val information = GameInformation(
                title = loremIpsum.generate(nextInt(8, 15)),
                introduction = loremIpsum.generate(nextInt(60, 120)),
                icon = Image(
                    src = "",
                    alt = "",
                ),
            )
            // selectedVariantIndex 0 points at the only item in the list, so the index stays in
            // range. If the list is changed, the index must still point at an existing item.
            val variants = GameVariants(
                selectedVariantIndex = 0,
                items = listOf(
                    GameVariant(
                        variantId = "1",
                        name = "Easy",
                        publications = listOf(
                            GamePublicationItem(
                                publicationId = "1337",
                                name = loremIpsum.generate(nextInt(5, 10)),
                                icon = Image(
                                    src = "icon.png",
                                    alt = "Checkers",
                                ),
                                largeIcon = Image(
                                    src = "largeIcon.png",
                                    alt = "Checkers",
                                ),
                                spotlightCompletionText = loremIpsum.generate(nextInt(5, 10)),
                                playerState = GamePublicationItem.PlayerState.Stateful.Idle,
                                false,
                            ),
                        ),
                    ),
                ),
            )

            // The gameId, the id inside the URN and the publicationId all use the same value,
            // 1337. Push notification support is turned off for the placeholder.
            GameDetails(
                gameId = "1337",
                gameUrn = "urn:garnolin:entertainment:games:game/1337",
                info = information,
                variants = variants,
                isPushNotificationSupported = false,
            )
        }
    }
}
