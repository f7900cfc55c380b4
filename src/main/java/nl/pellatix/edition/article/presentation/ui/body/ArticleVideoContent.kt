package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory.MCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.MCDPGEmbedControlledVideo
import nl.pellatix.edition.article.model.body.VideoViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
internal fun ArticleVideoContent(
    video: VideoViewData,
    viewPool: MCDPGEmbedViewPool,
    mediaSourceFactory: MCDPGMediaSourceFactory
) {
    // The video's playback configuration (configId) sets autoplay and the other playback options.
    // The view pool is passed in so embeds can share cached player views instead of each building
    // its own.
    MCDPGEmbedControlledVideo(
        mediaSource = mediaSourceFactory.createMyChannelsVideo(video.videoId),
        preferredPlaybackConfiguration = video.configId,
        viewPool = viewPool,
        modifier = Modifier
            .restrictedContentWidth()
            .padding(PaddingValues()),
    )
    // Keeps a 32dp gap below every video, wider than the gap after text blocks.
    VideoBottomSpacer()
}

@Composable
private fun VideoBottomSpacer() {
    Spacer(Modifier.height(32.dp))
}
