/*
 * Renders the miniplayer card, a rounded, themed and clickable container that stacks a background
 * layer, a progress strip and the playback controls. Corner radius, colors and whether the
 * background image shows all come from LocalMiniplayerTheme. The progress type picks the top
 * strip: a finite fraction draws a bar, an infinite one only leaves a gap. Taps on the card go to
 * onContainerClicked, while play/pause and close are passed on to the controls.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.miniplayer.ui.model.MiniplayerProgress
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.LocalMiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls.MiniplayerControls

@Composable
internal fun MiniplayerContent(
    progress: MiniplayerProgress,
    title: String,
    subtitle: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    image: String,
    onPlayPauseClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onContainerClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = LocalMiniplayerTheme.current
    // Clipping comes first so the background and the click ripple stay inside the rounded corners.
    // The minimum intrinsic height makes the card as tall as its content needs.
    val playerModifier = modifier
        .clip(RoundedCornerShape(theme.dimens.playerCornerRadius))
        .background(color = theme.colors.playerBackground)
        .height(IntrinsicSize.Min)
        .clickable { onContainerClicked() }
    Box(
        modifier = playerModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared first in the Box so it draws behind the column.
        MiniplayerBackground(image, theme.values.showBackgroundImage)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (progress) {
                is MiniplayerProgress.Infinite -> {
                    // With no bar to draw, only a fixed gap is kept above the controls.
                    Spacer(Modifier.height(4.dp))
                }

                is MiniplayerProgress.Finite -> {
                    MiniplayerProgressBar(
                        indicatorColor = theme.colors.progressIndicator,
                        trackColor = theme.colors.progressTrack,
                        progressFraction = progress.fraction,
                    )

                    Spacer(Modifier.height(2.dp))
                }
            }
            MiniplayerControls(
                progress,
                title,
                subtitle,
                isPlaying,
                isLoading,
                image,
                onPlayPauseClicked,
                onCloseClicked,
            )
            // Bottom gap below the controls, used in both progress cases.
            Spacer(Modifier.height(4.dp))
        }
    }
}
