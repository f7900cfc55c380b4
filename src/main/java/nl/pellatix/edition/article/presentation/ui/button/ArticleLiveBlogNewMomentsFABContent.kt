/*
 * Draws a full-width strip holding a centred, rounded, tappable pill with a refresh icon and a
 * one-line title from the view data. The infinite rotation runs for as long as this composable is
 * shown, but the icon only picks up its angle while item.isLoading is true. Otherwise the icon
 * stays unrotated. A tap hands the same resolved title string that is displayed back to the
 * caller.
 */
package nl.pellatix.edition.article.presentation.ui.button

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.button.LiveBlogButtonViewData
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
internal fun ArticleLiveBlogNewMomentsCountButtonContent(
    item: LiveBlogButtonViewData,
    onButtonClicked: (String) -> Unit,
) {
    // The transition is remembered, so it keeps running across recompositions instead of
    // restarting each time isLoading changes.
    val infiniteTransition = rememberInfiniteTransition(label = "image_rotation")
    // A 1000 ms linear tween from 0 to 360 turns the icon at a steady 360 degrees per second, for
    // example 90 degrees at 250 ms. The jump from 360 back to 0 lands on the same visual pose.
    val refreshIconRotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
        ),
        label = "image_rotation",
    )

    // The title is resolved once per composition, so the shown text and the string passed to
    // onButtonClicked are always the same.
    val buttonText = item.title(resources())

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.x400, bottom = Spacing.x200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The pill is centred and capped at the theme's maximum content width for the current
        // screen size. Background and clickable come before the inner padding, so both the
        // coloured shape and the touch area include that padding.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .widthIn(
                    max = AppTheme.dimensions.contentMaxWidth[AppTheme.size],
                )
                .background(
                    color = item.backgroundColor(),
                    shape = RoundedCornerShape(item.cornerRadius),
                )
                .clickableWithBounce(onClick = { onButtonClicked(buttonText) })
                .padding(horizontal = Spacing.x200, vertical = Spacing.x100),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description; the title Text next to it carries the label.
            Image(
                painter = painterResource(R.drawable.article_liveblog_moments_button_refresh_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    // Spin the refresh icon while loading
                    .conditional(item.isLoading) {
                        // The angle is read inside the graphicsLayer block, so each animation
                        // frame updates the layer rather than recomposing the button.
                        graphicsLayer {
                            rotationZ = refreshIconRotationAngle
                        }
                    },
            )

            // The title is limited to one ellipsised line, so long titles are cut short instead of
            // making the pill taller.
            Text(
                text = buttonText,
                modifier = Modifier.padding(start = Spacing.x100),
                color = item.titleColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = item.titleTextStyle[AppTheme.size],
            )
        }
    }
}
