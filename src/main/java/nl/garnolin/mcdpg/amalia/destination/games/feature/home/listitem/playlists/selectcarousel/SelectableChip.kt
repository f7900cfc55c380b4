package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * Draw a 'chip', which is a rectangular shape of a given background color
 * with some text in it.
 *
 * This SelectableChip can be clicked, and when it is selected, it will
 * be rendered in another color.
 *
 * The callback [onClick] is called on click.
 */
@Composable
internal fun SelectableChip(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false,
    onClick: () -> Unit
) {
    // Selected and unselected chips read different theme entries, so background, label color and
    // text style all switch together with isSelected.
    val themeData = if (isSelected) LocalThemeData.current.carouselChips.selected else LocalThemeData.current.carouselChips.default

    // Modifier order matters here: clip comes before background so the fill takes the 5.dp rounded
    // corners, and it comes before clickable so the ripple is clipped too. The skeleton is applied
    // last, on top of the already clipped and filled box.
    Box(
        modifier = modifier
            .testTag("SelectableChip")
            .clip(RoundedCornerShape(5.dp))
            .background(themeData.colors.background)
            .clickable { onClick() }
            .skeleton(isVisible = showAsSkeleton)
    ) {
        // Long labels stay on a single line and are cut off with an ellipsis, so every chip keeps
        // the same height.
        Text(
            text = text,
            modifier = Modifier.padding(10.dp),
            color = themeData.colors.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = themeData.textStyles.label
        )
    }
}
