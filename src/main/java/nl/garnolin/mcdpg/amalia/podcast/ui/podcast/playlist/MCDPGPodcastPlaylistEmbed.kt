/*
 * Compose entry point that shows a podcast playlist embed through AmaliaEmbedViewWrapper. The
 * wrapper is given the view pool and a factory that builds the embed view for the show and
 * playlist slugs.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.AmaliaEmbedViewWrapper
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool

@Composable
fun MCDPGPodcastPlaylistEmbed(
    showSlug: String,
    playlistSlug: String,
    viewPool: MCDPGEmbedViewPool,
    modifier: Modifier = Modifier
) {
    AmaliaEmbedViewWrapper(
        key = "MCDPGPodcastPlaylistEmbed_$showSlug$playlistSlug",
        viewPool = viewPool,
        createView = remember(showSlug, playlistSlug) {
            { context: Context ->
                createView(context, showSlug, playlistSlug)
            }
        },
        modifier = modifier
    )
}

private fun createView(
    context: Context,
    showSlug: String,
    playlistSlug: String
): MCDPGPodcastPlaylistEmbedView {
    return MCDPGPodcastPlaylistEmbedView(context).apply {
        setNestedRecyclerViewScrollingEnabled(true)
        setupPlaylist(showSlug, playlistSlug)
    }
}
