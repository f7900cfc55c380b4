/*
 * Translates games bundle screen actions into calls on the games destination tracking, filled with
 * the bundle page's fixed values. Screen views send overview, Game and game-bundle-overview as
 * page parameters. Teaser clicks look up where the clicked game sits in the shown list and build a
 * list name from the bundle slug. The constant strings live in private enums in the companion
 * object.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.bundle

import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking

class GamesDestinationBundleInteractionTrackingReducer(
    private val tracking: GamesDestinationInteractionTracking
) {

    fun trackScreenInfo() {
        tracking.onBundleScreenInfo(
            pageType = PageType.Overview.value,
            pageCategory = PageCategory.Game.value,
            pageScreenName = PageScreenName.GameBundleOverview.value
        )
    }

    fun trackTeaserClick(items: ImmutableList<GameListItem>, gameId: String, slug: String) {
        // Always reports list position 1. The list name joins the constant and the slug, so slug
        // "puzzles" gives "game-detail-list_puzzles".
        tracking.onTeaserClick(
            positionItemInList = getPositionInList(
                items,
                gameId
            ),
            positionListInPage = 1,
            list = "${TeaserList.Detail.value}_$slug",
            type = TeaserType.Game.value,
            contentId = gameId
        )
    }

    // One-based position of the game in the list, or -1 when it is not present
    private fun getPositionInList(
        items: ImmutableList<GameListItem>, gameId: String
    ): Int {
        val position = items.indexOfFirst { it.gameId == gameId }

        // Index 0 becomes 1 and index 4 becomes 5, while the -1 that indexOfFirst returns for a
        // missing game is passed on unchanged.
        return when (position < 0) {
            true -> position
            false -> position + 1
        }
    }

    companion object {
        private enum class TeaserList(val value: String) {
            Detail("game-detail-list")
        }

        private enum class TeaserType(val value: String) {
            Game("game-detail")
        }

        private enum class PageCategory(val value: String) {
            Game("Game")
        }

        private enum class PageType(val value: String) {
            Overview("overview")
        }

        private enum class PageScreenName(val value: String) {
            GameBundleOverview("game-bundle-overview")
        }
    }
}
