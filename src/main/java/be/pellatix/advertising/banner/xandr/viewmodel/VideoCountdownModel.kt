/*
 * Draws a video countdown that fades in and out depending on the shared VideoState. The player
 * state objects are remembered once per composition. Two derived values are built from them: a
 * hidden flag from the model's showOn rule, and clock text from the remaining milliseconds. Both
 * feed AnimatedVisibility, which draws the text through a TextViewModel sized by the model.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.video.ima.VideoState
import java.util.concurrent.TimeUnit

class VideoCountdownModel(
    private val nativeAdModel: NativeAdModel.VideoCountdown,
    private val videoState: VideoState,
) : NativeAdViewModel() {

    @Composable
    override fun ComposedView(modifier: Modifier) {
        val remainingTime = remember { videoState.remainingTime }
        val paused = remember { videoState.paused }
        val interacted = remember { videoState.interacted }
        val ended = remember { videoState.ended }
        val inAd = remember { videoState.inAd }
        val error = remember { videoState.error }
        // Visibility combines five playback flags through showOn.isHidden. It is only recomputed
        // when one of the state values read here changes.
        val isHidden by remember {
            derivedStateOf {
                nativeAdModel.showOn.isHidden(
                    paused.value,
                    interacted.value,
                    ended.value,
                    inAd.value,
                    error.value
                )
            }
        }
        // The text is derived from remainingTime.longValue, so each change in the remaining time
        // gives a new clock string.
        val formattedTimeText by remember {
            derivedStateOf {
                formatToDigitalClock(remainingTime.longValue)
            }
        }
        // When the countdown becomes hidden, it fades out instead of being removed at once. It
        // fades back in when isHidden turns false.
        AnimatedVisibility(
            visible = !isHidden,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CountdownTimer(modifier = modifier, text = formattedTimeText)
        }
    }

    @Composable
    private fun CountdownTimer(modifier: Modifier, text: String) {
        val textModel = TextViewModel(nativeAdModel, text)
        // Size values are converted to dp and added after the caller's modifier. A missing size,
        // or a missing height or width, adds nothing for that dimension.
        val heightModifier =
            nativeAdModel.size?.height?.let { Modifier.height(it.toDouble().dp) } ?: Modifier
        val widthModifier =
            nativeAdModel.size?.width?.let { Modifier.width(it.toDouble().dp) } ?: Modifier
        textModel.ComposedView(
            modifier = modifier
                .then(heightModifier)
                .then(widthModifier)
        )
    }

    /**
     * Each unit is taken modulo its parent unit. For example, 3,725,000 ms gives hours 1, minutes
     * 62 % 60 = 2 and seconds 3725 % 60 = 5, which formats as "1:02:05". 65,000 ms gives minutes 1
     * and seconds 5, which formats as "01:05".
     */
    private fun formatToDigitalClock(milliSeconds: Long): String {
        val hours: Int = TimeUnit.MILLISECONDS.toHours(milliSeconds).toInt() % 24
        val minutes: Int = TimeUnit.MILLISECONDS.toMinutes(milliSeconds).toInt() % 60
        val seconds: Int = TimeUnit.MILLISECONDS.toSeconds(milliSeconds).toInt() % 60
        return when {
            hours > 0 -> {
                // if time is at least 1 hour we want time to be in this '1:00:00' format
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            }

            minutes > 0 -> {
                // if time is more or equal to 1 minute we want time to be in this '01:00' format
                String.format("%02d:%02d", minutes, seconds)
            }

            // Under one minute, for example 44,000 ms gives seconds 44 and the text "00:44". Zero
            // milliseconds gives "00:00".
            seconds >= 0 -> {
                // if time is less than a minute we want time to be in this '00:44' format
                String.format("00:%02d", seconds)
            }

            else -> {
                ""
            }
        }
    }
}
