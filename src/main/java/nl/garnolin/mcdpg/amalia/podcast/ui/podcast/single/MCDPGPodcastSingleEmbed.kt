package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.annotation.ExposedRnBridgeToken
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.AmaliaEmbedViewWrapper
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewAndViewModel
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren

/**
 * Compose Wrapper for the MCDPGPodcastSingleEmbed
 *
 * The [viewPool] that is provided needs to be managed by the host app.
 *
 * @param mcId The ID of the Podcast that should be shown
 * @param viewPool A shared [MCDPGEmbedViewPool] for all embed content that needs to be recycled.
 * @param modifier (optional) A [Modifier] that can be used to provide additional styling for Compose.
 */
@OptIn(ExposedRnBridgeToken::class)
@Composable
fun MCDPGPodcastSingleEmbed(
    mcId: String,
    viewPool: MCDPGEmbedViewPool,
    modifier: Modifier = Modifier
) {
    // The tag includes mcId, so each podcast ID gets its own entry in the shared pool and views
    // for different podcasts are never mixed up.
    AmaliaEmbedViewWrapper(
        key = "MCDPGPodcastSingleEmbed_$mcId",
        viewPool = viewPool,
        createView = { createView(it, mcId) },
        modifier = modifier
    )
}

/**
 * Runs only when the pool has no view for the tag, so the mcId and update hook are set once per
 * created view.
 */
private fun createView(context: Context, mcId: String): AmaliaPodcastSingleEmbedViewAndViewModel {
    val view = AmaliaPodcastSingleEmbedViewAndViewModel(context)
    view.setMcId(mcId)

    // Attempt to trigger force layouting of the parents in the view hierarchy.
    @OptIn(ExposedRnBridgeToken::class)
    view.additionalViewUpdates = { _, binding ->
        binding.root.post {
            (binding.root.parent as? ViewGroup)?.forceLayoutChildren()
            (binding.root.parent?.parent as? ViewGroup)?.forceLayoutChildren()
        }
    }
    // The returned view carries the layout hook, so any reuse of it keeps forcing its parents to
    // lay out again.
    return view
}
