/*
 * Shows a game image that Coil loads asynchronously from the image's source, with its alt text as
 * the accessibility description.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

@Composable
internal fun GameImage(
    icon: Image,
    modifier: Modifier = Modifier
) {
    // Crop fills the bounds the modifier sets and clips any overflow.
    AsyncImage(
        model = icon.src,
        contentDescription = icon.alt,
        modifier = modifier,
        placeholder = previewPlaceholder(),
        contentScale = ContentScale.Crop
    )
}
