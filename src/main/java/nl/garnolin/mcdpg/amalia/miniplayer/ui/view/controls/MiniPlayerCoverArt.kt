/*
 * Shows a remotely loaded cover image as a 40 dp square whose corner radius comes from the theme
 * provided through LocalMiniplayerTheme, for example by MiniplayerThemeRoot.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.LocalMiniplayerTheme

@Composable
fun MiniplayerCoverArt(image: String, placeholder: Painter? = previewPlaceholder()) {
    val theme = LocalMiniplayerTheme.current

    // The null content description marks the image as decorative for accessibility. Crop fills the
    // square and cuts off the overflow of the longer side. Because the clip comes after the size,
    // the rounded corners apply to the 40 dp square.
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(theme.dimens.artworkCornerRadius)),
        placeholder = placeholder,
        contentScale = ContentScale.Crop
    )
}
