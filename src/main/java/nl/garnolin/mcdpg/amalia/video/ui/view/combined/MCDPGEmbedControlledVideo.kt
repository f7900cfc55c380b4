package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.AmaliaEmbedViewWrapper
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.common.playbackoptions.TufTufConverter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * Compose implementation of a video source optimized for embedding (e.g. composables in a list with recycling).
 * This composable can be used for embedded video's, but also in normal situations for normal video playback.
 *
 * This compose implementation could be used together with the [MCDPGEmbedControlledVideoView]. The requirement to make the compose implementation work
 * is that each scroll-row (in a list, horizontal carousel, or grid) have a [MCDPGEmbedViewPool] to remember which embedded views were previously
 * in what stage of their player, view and layout activity.
 *
 * This composable can also be used for normal (non-embedded) video source playback with ease. Because of this, the usage of this Composable is very identical to
 * the [ControlledVideo] (e.g. regarding the amount of tufTufs, such as MCDPGTrackerProperties and MCDPGAdTagProperties).
 *
 * @param mediaSource The videoAmaliaMediaSource with the video that needs to be shown.
 * @param preferredPlaybackConfiguration string format that matches up with a playback configuration in the tuftuf. Example: pacman.playback.name("config")
 * @param viewPool This viewpool bundles embedded views and makes sure recycling is done correctly.
 * @param modifier Modifier that can be passed through to easily make styling changes like size.
 * @param pauseOnDispose Tells view whether to pause the player (or release it, for live sources) when the embedded view is reset.
 *
 */
@Composable
fun MCDPGEmbedControlledVideo(
    mediaSource: VideoAmaliaMediaSource,
    preferredPlaybackConfiguration: String,
    viewPool: MCDPGEmbedViewPool,
    modifier: Modifier = Modifier,
    pauseOnDispose: Boolean = false,
) = MCDPGEmbedControlledVideo(
    mediaSource,
    TufTufConverter.fromTufTuf(preferredPlaybackConfiguration),
    viewPool,
    modifier,
    pauseOnDispose,
)

/**
 * Compose implementation of a video source optimized for embedding (e.g. composables in a list with recycling).
 * This composable can be used for embedded video's, but also in normal situations for normal video playback.
 *
 * This compose implementation could be used together with the [MCDPGEmbedControlledVideoView]. The requirement to make the compose implementation work
 * is that each scroll-row (in a list, horizontal carousel, or grid) have a [MCDPGEmbedViewPool] to remember which embedded views were previously
 * in what stage of their player, view and layout activity.
 *
 * This composable can also be used for normal (non-embedded) video source playback with ease. Because of this, the usage of this Composable is very identical to
 * the [ControlledVideo] (e.g. regarding the amount of tufTufs, such as MCDPGTrackerProperties and MCDPGAdTagProperties).
 *
 * @param mediaSource The videoAmaliaMediaSource with the video that needs to be shown.
 * @param preferredPlaybackOptions The [PlaybackOptions] used for this.
 * @param viewPool This viewpool bundles embedded views and makes sure recycling is done correctly.
 * @param modifier Modifier that can be passed through to easily make styling changes like size.
 * @param pauseOnDispose Tells view whether to pause the player (or release it, for live sources) when the embedded view is reset.
 *
 */
@Composable
fun MCDPGEmbedControlledVideo(
    mediaSource: VideoAmaliaMediaSource,
    preferredPlaybackOptions: PlaybackOptions,
    viewPool: MCDPGEmbedViewPool,
    modifier: Modifier = Modifier,
    pauseOnDispose: Boolean = false,
) {
    // The key is derived only from the source identifier, so the same source gets the same key on
    // every recomposition and in every row. That lets the pool hand back the view already made for
    // that source instead of building a new one; two items sharing one identifier would share that
    // view.
    val playerKey = "MCDPGEmbedControlledVideo_${mediaSource.uniqueIdentifier}"
    // Written on every recomposition before the wrapper runs, so the options in effect are always
    // the latest ones passed in, including on a view taken back from the pool.
    mediaSource.playbackOptions = preferredPlaybackOptions
    // The factory is only invoked when the pool has no view for the key; a reused view keeps the
    // source it was created with.
    AmaliaEmbedViewWrapper(
        playerKey,
        viewPool,
        createView = { context: Context ->
            createView(context = context, mediaSource = mediaSource)
        },
        modifier = modifier,
        onDisposeAction = { embedView: MCDPGEmbedControlledVideoView ->
            if (pauseOnDispose) {
                // Nothing happens when the view has no player manager yet, e.g. when it is reset
                // before playback was ever set up.
                embedView.playerManager?.apply {
                    // A missing source counts as not live, so it is paused rather than released.
                    val isLive = src?.isLive() == true
                    // A live stream is released instead of paused, since pausing it would leave it
                    // behind the live edge when it resumes; an on-demand video is paused so its
                    // position is kept for when the view comes back.
                    if (isLive) {
                        release()
                    } else {
                        pause()
                    }
                }
            }
        },
    )
}

/**
 * Builds the embed view and sets its source at creation time, with no explicit player key or
 * callback, so the view falls back to the source identifier as its key.
 */
private fun createView(
    context: Context,
    mediaSource: VideoAmaliaMediaSource,
) = MCDPGEmbedControlledVideoView(context = context).apply {
    setSource(
        mediaSource,
    )
}
