/*
 * Draws one publication row: a state icon, the name with a status subtitle, and a button driven by
 * the player state, with the whole row clickable. With showAsSkeleton set, the icon, name and
 * button are drawn as placeholders.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * A publication after the spotlight: its icon with its state, its name and state, and the button
 * to play it.
 */
@Composable
internal fun GamePublicationListItem(
    item: GamePublicationItem,
    onClick: () -> Unit,
    showAsSkeleton: Boolean = false,
) {
    val gameItem = LocalThemeData.current.gameItem
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .testTag("GamePublicationListItem")
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The state image is drawn at half the 60 dp icon size.
        StateIcon(
            icon = item.icon,
            playerState = item.playerState,
            stateImageSize = 30.dp,
            modifier = Modifier.size(60.dp).skeleton(isVisible = showAsSkeleton),
        )
        // Weight 1 gives the text column the width left between the icon and the button, so a long
        // name wraps to two lines and then ellipsizes rather than pushing the button out.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 15.dp)) {
            Text(
                text = item.name,
                style = gameItem.textStyles.title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.skeleton(isVisible = showAsSkeleton),
            )
            Spacer(Modifier.size(5.dp))
            // The subtitle takes no skeleton flag, so it renders from playerState even in the
            // skeleton state.
            StateSubtitle(playerState = item.playerState)
        }
        // Takes the subtitle style from the theme and passes the skeleton flag on directly.
        StateButtonIndicator(
            playerState = item.playerState,
            textStyle = gameItem.textStyles.subtitle,
            showAsSkeleton = showAsSkeleton,
        )
    }
}
