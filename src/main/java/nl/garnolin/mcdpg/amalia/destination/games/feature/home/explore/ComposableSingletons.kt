/*
 * Holds shared composable lambdas: a lazy-list spacer sized by platform spacing, and a preview
 * that renders ExplorePageContent with mock data for four explore sections.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentMapOf
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.amaliaPlatformSpacing
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.preview.GamesDestinationMockData

/**
 * As object properties, each lambda is built once and the same instance is reused on every access.
 */
internal object ComposableSingletonsExplorePageContentKt {
    /**
     * The LazyItemScope receiver lets this be passed straight in as a lazy list item's content.
     */
    val platformSpacingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.amaliaPlatformSpacing())
    }

    // Explore page filled with mock data, used for previews
    val explorePagePreview: @Composable () -> Unit = {
        ExplorePageContent(
            persistentMapOf<KClass<out HomeListState.Explore>, HomeListState.Explore>(
                HomeListState.Explore.RecentlyPlayed::class to HomeListState.Explore.RecentlyPlayed.Ready(GamesDestinationMockData.recentlyPlayedOptionItems),
                HomeListState.Explore.Featured::class to HomeListState.Explore.Featured.Ready(GamesDestinationMockData.featured),
                HomeListState.Explore.Bundles::class to HomeListState.Explore.Bundles.Ready(GamesDestinationMockData.bundles),
                HomeListState.Explore.Playlists::class to HomeListState.Explore.Playlists.Ready(GamesDestinationMockData.playlists),
            ),
            {}, {},
        )
    }
}
