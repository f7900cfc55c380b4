/*
 * Renders a mute/unmute toggle for a video ad as a Compose button whose visibility and icon follow
 * a shared VideoState. ComposedView reads VideoState's observable flags, asks the model's showOn
 * rule whether to hide, and fades the button in or out. A click calls mute or unmute on that same
 * VideoState, and the changed muted value then swaps the icon when the view recomposes. The
 * model's padding and optional size shape the button through muteButtonModifier.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.Image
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

/**
 * @param nativeAdModel - mute button model
 * @param testTag - testTag value
 * @param videoState - videoPlayerState
 */
public class VideoMuteViewModel(
    private val nativeAdModel: NativeAdModel.VideoMute,
    private val videoState: VideoState,
    private val testTag: String,
) : NativeAdViewModel() {

    @Composable
    override fun ComposedView(modifier: Modifier) {
        // Each flag is delegated with by, so reading it subscribes this composable to changes in
        // the VideoState value.
        val muted by remember { videoState.muted }
        val paused by remember { videoState.paused }
        val interacted by remember { videoState.interacted }
        val ended by remember { videoState.ended }
        val inAd by remember { videoState.inAd }
        val error by remember { videoState.error }
        // derivedStateOf recomputes only when one of the five flags it reads changes. muted is not
        // passed in, so muting never hides or shows the button.
        val isHidden by remember {
            derivedStateOf {
                nativeAdModel.showOn.isHidden(
                    paused = paused,
                    interacted = interacted,
                    ended = ended,
                    inAd = inAd,
                    error = error
                )
            }
        }
        // The button fades in when isHidden turns false and fades out when it turns true, rather
        // than appearing or vanishing at once.
        AnimatedVisibility(
            visible = !isHidden,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            MaterialTheme {
                // The transparent container, null elevation and zero content padding let the icon
                // fill the button with no visible button surface.
                Button(
                    modifier = modifier.muteButtonModifier()
                        .testTag(testTag),
                    onClick = {
                        if (muted) videoState.unmute() else videoState.mute()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.transparent.buildColor()),
                    elevation = null,
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // If the model's icon cannot be used, buildSvgIcon is given a bundled drawable
                    // as the fallback.
                    Image(
                        painter = if (muted) {
                            buildSvgIcon(nativeAdModel.muteIcon, R.drawable.mute_icon)
                        } else {
                            buildSvgIcon(nativeAdModel.unmuteIcon, R.drawable.unmute_icon)
                        },
                        contentDescription = "Mute/Unmute button",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(0.dp)
                    )
                }
            }
        }
    }

    /**
     * Padding comes before width and height, so the size applies inside the padding. For example,
     * width 40 with left 8 and right 8 takes 56dp across. If the size or one of its sides is null,
     * that side sizes to its content.
     */
    private fun Modifier.muteButtonModifier() =
        padding(
            start = nativeAdModel.padding.left.dp,
            top = nativeAdModel.padding.top.dp,
            end = nativeAdModel.padding.right.dp,
            bottom = nativeAdModel.padding.bottom.dp
        )
            .then(nativeAdModel.size?.width?.let { Modifier.width(it.toDouble().dp) } ?: Modifier)
            .then(nativeAdModel.size?.height?.let { Modifier.height(it.toDouble().dp) } ?: Modifier)
}
