/*
 * Renders an article's podcast block by choosing a single-episode or playlist embed from the
 * PodcastViewData variant, then adds a fixed bottom gap. Both embeds share the caller's view pool
 * and get a fixed height plus the restricted content width.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.MCDPGPodcastPlaylistEmbed
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.MCDPGPodcastSingleEmbed
import nl.pellatix.edition.article.model.body.PodcastViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ArticlePodcastContent(
    podcast: PodcastViewData,
    viewPool: MCDPGEmbedViewPool,
) {
    // An Episode supplies only its podcastId, while a Playlist supplies both its podcast and
    // program slugs.
    when (podcast) {
        is PodcastViewData.Episode -> EpisodePodcast(podcast.podcastId, viewPool)
        is PodcastViewData.Playlist -> PlaylistPodcast(podcast.podcastSlug, podcast.programSlug, viewPool)
    }
    // Emitted after whichever embed was chosen, so both variants end with the same Spacing.x400
    // gap.
    Spacer(Modifier.height(Spacing.x400))
}

@Composable
private fun EpisodePodcast(
    podcastId: String,
    viewPool: MCDPGEmbedViewPool,
) {
    // The single-episode embed is fixed at 175.dp tall.
    MCDPGPodcastSingleEmbed(
        mcId = podcastId,
        viewPool = viewPool,
        modifier =
            Modifier
                .height(175.dp)
                .restrictedContentWidth(),
    )
}

@Composable
private fun PlaylistPodcast(
    podcastSlug: String,
    programSlug: String,
    viewPool: MCDPGEmbedViewPool,
) {
    // podcastSlug is passed as playlistSlug and programSlug as showSlug, with a fixed height of
    // 440.dp.
    MCDPGPodcastPlaylistEmbed(
        playlistSlug = podcastSlug,
        showSlug = programSlug,
        viewPool = viewPool,
        modifier =
            Modifier
                .height(440.dp)
                .restrictedContentWidth(),
    )
}
