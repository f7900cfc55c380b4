/*
 * Builds the full-screen ad screen shown around a game: a title block at the top, then a player
 * area holding a lead-in text and a 16:9 ad frame. GameAdContainer stacks GameInformation above
 * GameAdPlayer, and both read their colours from LocalGameContainerColors. GameAdPlayer wraps
 * GameAd and turns its events into two outcomes. Completion, error and first-time-ready are passed
 * up to the caller through GameAdContainerEvent. Loading and ready only switch a local overlay on
 * or off. UrlImage loads the thumbnail with Coil.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.LocalGameContainerColors

/**
 * Lays out the ad screen for one game; every event the caller receives comes from GameAdPlayer,
 * never from the title block.
 */
@Composable
internal fun GameAdContainer(
    gameConfig: AmaliaGameConfig,
    adType: GameAdType,
    onEvent: (GameAdContainerEvent) -> Unit
) {
    val backgroundColor = LocalGameContainerColors.current.adContainerBackground

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The thumbnail icon is shown only in portrait orientation, so landscape games get the
        // title alone and a shorter header.
        GameInformation(
            title = gameConfig.meta.title,
            thumbnail = gameConfig.meta.thumbnailUrl,
            showIcon = gameConfig.orientation == AmaliaGameConfig.Orientation.Portrait
        )

        // Together with the 6f spacer below, this splits the height left after the header and
        // player in a 1:6 ratio; with 700dp left over, 100dp goes above the player and 600dp
        // below, keeping the player high on the screen.
        Spacer(modifier = Modifier.weight(1f))
        GameAdPlayer(
            config = gameConfig,
            type = adType,
            onEvent = onEvent
        )
        Spacer(modifier = Modifier.weight(6f))
    }
}

@Composable
private fun GameAdPlayer(
    config: AmaliaGameConfig,
    type: GameAdType,
    onEvent: (GameAdContainerEvent) -> Unit
) {
    val foregroundColor = LocalGameContainerColors.current.adContainerText
    // The lead-in text is picked from the ad type, and the exhaustive when makes any new
    // GameAdType fail to compile until it is given a text.
    val text = provideString(
        key = when (type) {
            GameAdType.Rewarded -> StringKey.Media.Game.RewardedAdLeadingText
            GameAdType.Preroll -> StringKey.Media.Game.PrerollLeadingText
        }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
            color = foregroundColor,
            fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.size(24.dp))
        // The 16:9 ratio gives the ad frame and its loading overlay the same bounds, and the
        // overlay fills exactly that area.
        Box(
            modifier = Modifier.aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            // The overlay starts visible before GameAd reports anything, and remember keeps the
            // flag across recompositions, so only Loading and Ready events change it.
            var isLoading by remember {
                mutableStateOf(true)
            }

            GameAd(
                gameConfig = config,
                onEvent = { event ->

                    when (event) {
                        GameAdEvent.Completed -> onEvent(GameAdContainerEvent.Completed)
                        GameAdEvent.Error -> onEvent(GameAdContainerEvent.Error)
                        GameAdEvent.FirstTimeReady -> onEvent(GameAdContainerEvent.FirstTimeReady)
                        GameAdEvent.Loading -> isLoading = true
                        GameAdEvent.Ready -> isLoading = false
                        else -> {}
                    }
                }
            )

            // The overlay is declared after GameAd, so it draws on top of the ad inside the same
            // Box until a Ready event clears the flag.
            if (isLoading) {
                AdPlayerLoadingView()
            }
        }
    }
}

@Composable
private fun AdPlayerLoadingView() {
    // The black fill hides the ad surface while it loads, and the spinner is centred inside the
    // 16:9 frame.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun GameInformation(
    title: String,
    thumbnail: String,
    showIcon: Boolean
) {
    val textColor = LocalGameContainerColors.current.adContainerText

    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showIcon) {
            // This extra top spacing exists only together with the icon, so the landscape header
            // starts directly with the title.
            Spacer(modifier = Modifier.size(40.dp))

            UrlImage(
                url = thumbnail,
                modifier = Modifier.size(72.dp)
            )
        }

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = title,
            color = textColor,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun UrlImage(url: String, modifier: Modifier = Modifier) {
    // The image loads asynchronously with a crossfade and is cropped to the caller's size. It has
    // no content description, so accessibility services skip it as decorative.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
