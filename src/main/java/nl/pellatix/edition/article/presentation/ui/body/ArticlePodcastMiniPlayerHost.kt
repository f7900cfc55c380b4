package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import nl.garnolin.mcdpg.amalia.miniplayer.ui.MCDPGMiniplayerHost
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
fun ArticlePodcastMiniPlayerHost() {
    // The mini player is not rendered in inspection mode (e.g. previews).
    if (LocalInspectionMode.current) return
    // Width is capped like the article body so the player lines up with the surrounding content.
    MCDPGMiniplayerHost(modifier = Modifier.restrictedContentWidth())
}
