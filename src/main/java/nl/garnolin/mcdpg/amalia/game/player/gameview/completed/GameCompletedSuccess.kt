/*
 * Draws the screen a finished game shows: a 120 dp image, a centred title and subtitle, and a
 * close button only when the data carries one. Colours and typography come from the game
 * container's locals, so it must be composed under an ancestor that provides them.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.completed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaImageResource
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.LocalGameContainerColors
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.LocalGameContainerTypography

/**
 * What a finished game shows over itself: an image, a title and subtitle, and a button to close
 * when the game can be closed.
 */
internal data class GameCompletedSuccessData(
    val title: String,
    val subtitle: String,
    val icon: AmaliaImageResource,
    val close: Close?,
) {
    /**
     * Text and action of the optional close button; the caller decides what closing does.
     */
    data class Close(
        val text: String,
        val onClick: () -> Unit,
    )
}

@Composable
internal fun GameCompletedSuccess(data: GameCompletedSuccessData) {
    val colors = LocalGameContainerColors.current
    val typography = LocalGameContainerTypography.current
    // Fills the screen with the success background and centres its content both ways, inside 30 dp
    // of padding.
    Column(
        modifier = Modifier
            .testTag("GameCompletedSuccess")
            .fillMaxSize()
            .background(colors.completedSuccessBackground)
            .padding(30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val iconModifier = Modifier.size(120.dp)
        // A resource image is drawn at once, while a URL is loaded asynchronously by Coil into the
        // same 120 dp box. Neither has a content description, so both are decorative to
        // accessibility services.
        when (val icon = data.icon) {
            is AmaliaImageResource.Local -> Image(painterResource(icon.drawableRes), null, iconModifier)
            is AmaliaImageResource.Url -> AsyncImage(model = icon.url, contentDescription = null, modifier = iconModifier)
        }
        Spacer(Modifier.size(20.dp))
        Text(text = data.title, style = typography.completedSuccessTitle, textAlign = TextAlign.Center)
        Spacer(Modifier.size(10.dp))
        Text(text = data.subtitle, style = typography.completedSuccessSubtitle, textAlign = TextAlign.Center)
        // With no close data, both the button and its 30 dp spacer are left out, so the subtitle
        // ends the column.
        data.close?.let { close ->
            Spacer(Modifier.size(30.dp))
            TextButton(onClick = close.onClick) {
                Text(text = close.text, style = typography.completedSuccessSecondaryButtonText)
            }
        }
    }
}
