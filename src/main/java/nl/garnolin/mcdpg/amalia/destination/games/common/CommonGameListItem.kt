/*
 * Renders one game entry as a tappable row, with an 80 dp image on the left and a column holding
 * the title, subtitle and premium label on the right. The image, both texts and the premium label
 * all receive the same showAsSkeleton flag, so they switch into or out of skeleton mode together.
 * The item data still supplies the texts and the icon in either mode. Text styles and the premium
 * label resource are read from LocalThemeData when the row is composed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.common.premium.PremiumLabel
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

@Composable
fun CommonGameListItem(
    item: GameListItem,
    onItemClick: () -> Unit,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false,
) {
    // clickable comes before both paddings, so the touch area covers the whole padded row. The two
    // padding calls add horizontalPadding on each side and 15 dp above and below, because the
    // first call's vertical 0 dp adds nothing.
    Row(
        modifier = modifier
            .clickable(onClick = onItemClick)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .padding(vertical = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        GameImage(
            icon = item.icon,
            modifier = Modifier
                .size(80.dp)
                .skeleton(isVisible = showAsSkeleton),
        )
        Column(
            modifier = Modifier.padding(start = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is capped at two lines and sets no overflow, so a longer title is clipped,
            // while the subtitle below ends in an ellipsis.
            Text(
                text = item.title,
                style = LocalThemeData.current.gameItem.textStyles.title,
                modifier = Modifier.skeleton(isVisible = showAsSkeleton),
                maxLines = 2,
            )
            Spacer(Modifier.size(5.dp))
            Text(
                text = item.subtitle,
                style = LocalThemeData.current.gameItem.textStyles.subtitle,
                modifier = Modifier.skeleton(isVisible = showAsSkeleton),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(Modifier.size(5.dp))
            PremiumLabel(
                premiumLabelRes = LocalThemeData.current.gameItem.premiumLabelRes,
                isPremium = item.isPremium,
                showAsSkeleton = showAsSkeleton,
            )
        }
    }
}
