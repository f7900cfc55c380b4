/*
 * Draws a bordered, centred button that asks for older live blog moments and shows a spinning
 * refresh icon while they load. The local state starts from the view data's state. A tap acts only
 * while that state is Shown: it switches to Loading and sends the title, live blog id and oldest
 * moment time to the caller. While Loading, further taps do nothing until a view data with a
 * different state resets it.
 */
package nl.pellatix.edition.article.presentation.ui.body.liveblog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
internal fun LiveBlockMoreButtonContent(
    viewData: LiveBlogViewData.LiveBlogLoadOldMomentsButtonViewData,
    onButtonClicked: (buttonTitle: String, liveBlogId: String, oldestMomentDateTime: String) -> Unit
) {
    // State is seeded from viewData and keyed on its state, so a later viewData with a different
    // state resets it and the button leaves Loading.
    var state by remember(viewData.state) { mutableStateOf(viewData.state) }
    // The same resolved title is both shown and passed to the callback, so the reported title
    // matches the visible label.
    val buttonTitle = viewData.title(resources())
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.x200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row is centred in the full-width column, and its width is capped by the content max
        // width for the current screen size. The padding comes after the clickable modifier, so
        // the padded area inside the border also responds to taps.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .widthIn(max = AppTheme.dimensions.contentMaxWidth[AppTheme.size])
                .border(
                    width = 1.dp,
                    color = viewData.borderColor(),
                    shape = RoundedCornerShape(viewData.cornerRadius)
                )
                .clickableWithBounce(onClick = {
                    if (state is LiveBlogViewData.LiveBlogLoadOldMomentsButtonState.Shown) {
                        // The delegated var cannot be smart-cast, so it is cast explicitly after
                        // the type check; the id and time are read from this snapshot.
                        val buttonState = state as LiveBlogViewData.LiveBlogLoadOldMomentsButtonState.Shown
                        // Loading is set before the callback runs, so repeated taps fail the Shown
                        // check and cannot trigger a second request.
                        state = LiveBlogViewData.LiveBlogLoadOldMomentsButtonState.Loading
                        onButtonClicked(buttonTitle, buttonState.liveBlogId, buttonState.oldestMomentDateTime)
                    }
                })
                .padding(horizontal = Spacing.x200, vertical = Spacing.x150),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Only the Loading state adds the icon; every other state shows just the title.
            if (state == LiveBlogViewData.LiveBlogLoadOldMomentsButtonState.Loading) {
                val infiniteTransition = rememberInfiniteTransition(label = "image_rotation")
                // The angle goes linearly from 0 to 360 every 1000 ms and then restarts, so at 250
                // ms into a cycle the icon is at 90 degrees.
                val rotation by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1000, easing = LinearEasing),
                    ),
                    label = "image_rotation"
                )

                val imageRes = R.drawable.article_liveblog_moments_button_refresh_icon
                val painter = painterResource(imageRes)
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Spacing.x100)
                        .size(24.dp)
                        .graphicsLayer {
                            // The angle is read inside the graphics layer block, so each animation
                            // frame updates the layer's rotation without recomposing the row.
                            rotationZ = rotation
                        },
                    tint = AppTheme.colors.textPrimary,
                )
            }

            // The title stays on one line and is cut with an ellipsis, using the text style chosen
            // for the current screen size.
            Text(
                text = buttonTitle,
                style = viewData.titleTextStyle[AppTheme.size],
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
