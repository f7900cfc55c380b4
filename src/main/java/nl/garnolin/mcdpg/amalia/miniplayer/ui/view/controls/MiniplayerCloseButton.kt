/*
 * Draws a drawable resource tinted with the given colour inside a circular, clickable box that
 * calls onCloseClicked on tap, with a localised close description for screen readers.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

@Composable
fun MiniplayerCloseButton(color: Color, @DrawableRes icon: Int, onCloseClicked: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size or padding it sets frames the circle. The
    // clip comes before clickable, so the press ripple is drawn inside the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable { onCloseClicked() },
        contentAlignment = Alignment.Center
    ) {
        // The image has no size of its own, so the box takes the icon's intrinsic size unless the
        // modifier gives one. The tint recolours every visible pixel of the icon with the given
        // colour.
        Image(
            painter = painterResource(id = icon),
            contentDescription = provideString(StringKey.Common.ContentDescription.Close),
            colorFilter = ColorFilter.tint(color)
        )
    }
}
