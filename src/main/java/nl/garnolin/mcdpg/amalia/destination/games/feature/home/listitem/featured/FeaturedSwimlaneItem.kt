/*
 * Draws one card of a featured swimlane as a column: a square game icon with rounded corners, a
 * gap, a one-line title, a subtitle of up to two lines and the premium label, each styled from the
 * theme's game item data. The same layout serves as its own loading placeholder: with
 * showAsSkeleton set, every part is drawn as a skeleton and clicks are switched off.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.common.GameImage
import nl.garnolin.mcdpg.amalia.destination.games.common.premium.PremiumLabel
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * A card of a featured swimlane: the game's square icon above its title and subtitle.
 */
@Composable
internal fun FeaturedSwimlaneItem(
    item: GameListItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false,
) {
    // The title and subtitle styles and the premium label resource all come from the theme
    // provided through LocalThemeData.
    val gameItem = LocalThemeData.current.gameItem
    // Clicks are disabled while the card is a skeleton, so a placeholder card never calls onClick.
    Column(modifier = modifier.testTag("FeaturedSwimlaneItem").clickable(enabled = !showAsSkeleton, onClick = onClick)) {
        // Because aspectRatio(1f) follows fillMaxWidth, the icon is as tall as the card is wide.
        // The skeleton modifier comes after the clip, so whatever it draws is clipped to the
        // rounded corners too.
        GameImage(
            icon = item.icon,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
                .skeleton(isVisible = showAsSkeleton),
        )
        Spacer(Modifier.size(10.dp))
        // The title is cut to a single line with an ellipsis, while the subtitle below it may take
        // two.
        Text(
            text = item.title,
            style = gameItem.textStyles.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.skeleton(isVisible = showAsSkeleton),
        )
        Text(
            text = item.subtitle,
            style = gameItem.textStyles.subtitle,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.skeleton(isVisible = showAsSkeleton),
        )
        // PremiumLabel gets both isPremium and showAsSkeleton, so it follows the same skeleton
        // state as the rest of the card.
        PremiumLabel(premiumLabelRes = gameItem.premiumLabelRes, isPremium = item.isPremium, showAsSkeleton = showAsSkeleton)
    }
}
