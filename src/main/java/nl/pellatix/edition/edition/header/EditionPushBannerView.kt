/*
 * Shows the edition push banner in an animated container whose background colour animates toward
 * the theme's primary background. Visibility is held locally and seeded from shouldShowPushBanner.
 * Closing hides the banner here before notifying the caller, while confirming only forwards the
 * click.
 */
package nl.pellatix.edition.edition.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun EditionPushBannerView(
    viewData: EditionPushBannerViewData,
    shouldShowPushBanner: Boolean = false,
    onPushBannerCloseClick: () -> Unit,
    onPushBannerConfirmClick: () -> Unit,
) {
    // The colour is animated rather than read directly, so a change in the theme colour fades in
    // instead of jumping.
    val alpha by animateColorAsState(
        targetValue = AppTheme.colors.backgroundPrimary,
        label = "alpha",
    )
    // The local visibility is reset whenever shouldShowPushBanner changes, so the parameter can
    // show or hide the banner again.
    val pushBannerVisible = remember(shouldShowPushBanner) {
        mutableStateOf(shouldShowPushBanner)
    }

    // Padding comes before background in the chain, so the coloured area sits inside the padding.
    AnimatedVisibility(
        visible = pushBannerVisible.value,
        modifier = Modifier
            .padding(horizontal = Spacing.x200)
            .padding(top = Spacing.x200)
            .background(
                color = alpha,
            )
    ) {
        EditionPushBanner(
            viewData = viewData,
            pushMessageBoxCloseClick = remember(onPushBannerCloseClick) {
                {
                    // Hiding first lets the banner animate out even if the caller never changes
                    // shouldShowPushBanner.
                    pushBannerVisible.value = false
                    onPushBannerCloseClick()
                }
            },
            pushMessageBoxConfirmClick = onPushBannerConfirmClick
        )
    }
}
