/*
 * Draws one toolbar action as a tinted icon centred in a 48 dp square that bounces when tapped and
 * then calls onActionClick; the private mapping below picks the drawable from the action.
 */
package nl.pellatix.edition.component.toolbar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.common.ui.R
import nl.pellatix.edition.ui.components.modifier.clickableIconWithBounce
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.icon.social_share_R

@Composable
fun ToolbarActionIcon(
    modifier: Modifier = Modifier,
    action: ToolbarViewData.ToolbarAction,
    onActionClick: () -> Unit,
) {
    // The whole fixed 48 dp box takes taps, not just the smaller icon inside it.
    Box(
        modifier = modifier
            .size(48.dp)
            .clickableIconWithBounce { onActionClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = action.toIcon()),
            contentDescription = null,
            tint = AppTheme.colors.toolbarImageTintColor,
        )
    }
}

/**
 * Each action maps to one drawable id; Bookmark and Unbookmark show the empty and filled bookmark
 * drawables, and with no else branch a new action won't compile until mapped here.
 */
private fun ToolbarViewData.ToolbarAction.toIcon() = when (this) {
    ToolbarViewData.ToolbarAction.Share -> Icons.social_share_R
    ToolbarViewData.ToolbarAction.Profile -> R.drawable.ic_user_icon
    ToolbarViewData.ToolbarAction.Bookmark -> R.drawable.ic_bookmark_empty
    ToolbarViewData.ToolbarAction.Unbookmark -> R.drawable.ic_bookmark_filled
}
