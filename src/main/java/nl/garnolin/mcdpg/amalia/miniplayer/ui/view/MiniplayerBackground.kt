/*
 * Draws the playing item's artwork as a cropped, blurred, faded layer that fills its parent.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The artwork of the playing item, blurred and faded behind the miniplayer, when the theme asks
 * for it; nothing otherwise.
 */
@Composable
internal fun MiniplayerBackground(image: String, showBackgroundImage: Boolean) {
    // Returns before AsyncImage is composed, so with the flag off or an empty image URL nothing is
    // loaded or drawn.
    if (!showBackgroundImage || image.isEmpty()) return
    // Crop scales the image to cover the whole area and cuts off its edges rather than leaving
    // gaps.
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .blur(BLUR_RADIUS.dp)
            .alpha(BACKGROUND_ALPHA),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Applied in dp, so the artwork is blurred over a 16 dp radius.
 */
private const val BLUR_RADIUS = 16
/**
 * The artwork is drawn at 30 % opacity.
 */
private const val BACKGROUND_ALPHA = 0.3f
