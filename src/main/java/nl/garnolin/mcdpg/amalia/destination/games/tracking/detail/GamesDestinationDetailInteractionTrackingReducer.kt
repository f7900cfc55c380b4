/*
 * Reports analytics for the game detail screen by forwarding screen-info, push-subscription and
 * teaser-click events to the injected GamesDestinationInteractionTracking. Teaser clicks take the
 * item position from the game's variants, fix the list position at 1, and take their labels from
 * private companion enums that are separate from the home package enums of the same names.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.detail

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariant
import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

class GamesDestinationDetailInteractionTrackingReducer(
    private val tracking: GamesDestinationInteractionTracking
) {
    fun trackScreenInfo(gameId: String) {
        tracking.onGameDetailScreenInfo(
            pageType = PageType.Game.value,
            pageCategory = PageCategory.Game.value,
            pageScreenName = PageScreenName.GameDetail.value,
            gameId = gameId
        )
    }

    fun trackPushSubscriptionChange(gameUrn: String, isSubscribed: Boolean) {
        tracking.onPushSubscriptionChange(gameUrn = gameUrn, isSubscribed = isSubscribed)
    }

    fun trackTeaserClick(variants: List<GameVariant>, publicationId: String) {
        val position = getPositionInList(variants, publicationId)

        tracking.onTeaserClick(
            positionItemInList = position,
            positionListInPage = 1,
            list = TeaserList.Detail.value,
            type = TeaserType.Publication.value,
            contentId = publicationId
        )
    }

    /**
     * Searches the variants in order, takes the first one holding a publication with this id, and
     * returns that publication's 1-based index within that variant only, not across all variants.
     * Example: publications [p1, p2, p3] with id p2 give indexOfFirst 1, so the position is 2.
     */
    private fun getPositionInList(variants: List<GameVariant>, publicationId: String): Int {
        val variant = variants.firstOrNull { variant ->
            variant.publications.any { it.publicationId == publicationId }
        } ?: run {
            // When no variant matches, this logs and returns -1 from the whole function instead of
            // failing.
            log("Expected $publicationId is not found. Position fallback to -1.")
            return -1
        }

        return variant.publications.indexOfFirst { it.publicationId == publicationId } + 1
    }

    private companion object {
        private enum class PageType(val value: String) {
            Game("game")
        }

        private enum class PageCategory(val value: String) {
            Game("Game")
        }

        private enum class TeaserList(val value: String) {
            Detail("game-detail-list")
        }

        private enum class PageScreenName(val value: String) {
            GameDetail("game-detail")
        }

        private enum class TeaserType(val value: String) {
            Publication("game-publication")
        }
    }
}
