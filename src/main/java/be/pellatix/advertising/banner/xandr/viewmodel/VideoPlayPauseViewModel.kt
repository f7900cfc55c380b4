/*
 * Renders a play/pause toggle button for a native video ad in Jetpack Compose. It reads five
 * playback flags from VideoState and passes them to the model's showOn rule, which decides whether
 * the button is hidden. The button fades in or out to match. A tap calls play or pause on the same
 * VideoState. The icon switches between the model's play and pause SVGs, each built with a bundled
 * drawable also passed, based on the paused and ended flags.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import be.pellatix.advertising.banner.xandr.R
import be.pellatix.advertising.banner.xandr.model.Color
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.video.ima.VideoState

class VideoPlayPauseViewModel(
    private val nativeAdModel: NativeAdModel.VideoPlayPause,
    private val videoState: VideoState,
    testTag: String,
) : NativeAdViewModel() {
    /**
     * Kept as a property so ComposedView can attach it to the button as a Compose test tag.
     */
    private val testTag = testTag

    @Composable
    override fun ComposedView(modifier: Modifier) {
        // remember keeps the same state holder for as long as this composable stays in the
        // composition. Changes are picked up through the .value reads below, not by reading the
        // property again.
        val paused = remember {
            videoState.paused
        }

        val interacted = remember {
            videoState.interacted
        }

        val ended = remember {
            videoState.ended
        }

        val inAd = remember {
            videoState.inAd
        }

        val error = remember {
            videoState.error
        }

        // derivedStateOf recomputes only when one of the five values read inside changes. Readers
        // update only when the Boolean result flips. For example, paused turning false while
        // isHidden still returns false leaves visibility unchanged.
        val hidden by remember {
            derivedStateOf {
                nativeAdModel.showOn.isHidden(
                    paused = paused.value,
                    interacted = interacted.value,
                    ended = ended.value,
                    inAd = inAd.value,
                    error = error.value
                )
            }
        }

        AnimatedVisibility(
            visible = hidden.not(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {

            MaterialTheme {


                // Padding is applied before width and height, so any size counts on top of the
                // padding. With padding.left 8 and width 40, the button spans 48dp plus its right
                // padding. toInt() truncates padding, so 4.7 becomes 4dp. A missing width or
                // height adds nothing, and the button wraps its icon.
                Button(
                    onClick = {
                        // Toggle playback; a finished video restarts on tap
                        if (paused.value || ended.value) {
                            videoState.play()
                        } else {
                            videoState.pause()
                        }
                    },
                    modifier = modifier
                        .padding(
                            start = nativeAdModel.padding.left.toInt().dp,
                            top = nativeAdModel.padding.top.toInt().dp,
                            end = nativeAdModel.padding.right.toInt().dp,
                            bottom = nativeAdModel.padding.bottom.toInt().dp,
                        ).then(nativeAdModel.size?.width?.let { width -> Modifier.width(width.toDouble().dp) } ?: Modifier)
                        .then(nativeAdModel.size?.height?.let { height -> Modifier.height(height.toDouble().dp) } ?: Modifier)
                        .testTag(testTag),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.transparent.buildColor(),
                    ),
                    elevation = null,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The icon follows the same condition as onClick, so the play icon shows
                    // exactly when a tap would call play.
                    Image(
                        if (paused.value || ended.value) {
                            buildSvgIcon(nativeAdModel.playIcon, R.drawable.play_icon)
                        } else {
                            buildSvgIcon(nativeAdModel.pauseIcon, R.drawable.pause_icon)
                        },
                        contentDescription = "Play/Pause button",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(0.dp)
                    )
                }
            }
        }
    }
}
