/*
 * Renders one recently played game as a rounded, lightly tinted row, with a 72dp icon on the left
 * and a title and subtitle stacked to its right. Colours come from the theme's recently-played
 * section and text styles from its game-item section. When showAsSkeleton is set, the icon and
 * both texts get the skeleton modifier and the row takes no click handler, so one layout serves
 * both the loading and the loaded state.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional
import nl.garnolin.mcdpg.amalia.destination.games.common.GameImage
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * The item supplies the icon, title and subtitle; onClick fires when the whole row is tapped,
 * except in skeleton mode.
 */
@Composable
internal fun RecentlyPlayedItem(
    item: RecentlyPlayedOptionItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false
) {
    // Two theme sections are read: this one supplies only the text styles for the title and
    // subtitle.
    val data = LocalThemeData.current.gameItem
    // This one supplies the label colour that both texts share.
    val themeData = LocalThemeData.current.homeRecentlyPlayed
    // Keying on item means a different item value starts a fresh composition group, so nothing
    // remembered inside carries over from the previous item.
    key(item) {
        // Clip comes before clickable and background, so both the ripple and the 5% black tint
        // stay inside the 10dp corners; padding comes last, so the tint and touch area cover the
        // padding too.
        Row(
            modifier = modifier
                .testTag("RecentlyPlayedItem")
                .clip(RoundedCornerShape(10.dp))
                // Skeleton placeholders are not clickable
                .conditional(condition = !showAsSkeleton) { clickable(onClick = onClick) }
                .background(color = AmaliaColors.black.copy(alpha = 0.05f))
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 72dp square keeps the text column at the same offset in every row,
            // whatever the text length.
            GameImage(
                icon = item.icon,

                modifier = Modifier
                    .size(72.dp)
                    .skeleton(isVisible = showAsSkeleton)
            )
            Spacer(modifier = Modifier.width(15.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title wraps to at most two lines and is cut with an ellipsis beyond that.
                Text(
                    text = item.title,
                    modifier = Modifier.skeleton(isVisible = showAsSkeleton),
                    color = themeData.colors.label,
                    style = data.textStyles.title,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The subtitle allows three lines before its ellipsis and differs from the title
                // only in style and line limit.
                Text(
                    text = item.subtitle,
                    modifier = Modifier.skeleton(isVisible = showAsSkeleton),
                    color = themeData.colors.label,
                    style = data.textStyles.subtitle,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }
}
