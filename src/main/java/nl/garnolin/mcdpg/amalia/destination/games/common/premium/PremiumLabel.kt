/*
 * Shows a premium badge from a vector drawable resource only when isPremium is true, tagged
 * "PremiumLabel" for UI tests and passed through the skeleton modifier controlled by
 * showAsSkeleton.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.premium

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton

@Composable
internal fun PremiumLabel(
    @DrawableRes premiumLabelRes: Int,
    isPremium: Boolean,
    showAsSkeleton: Boolean,
) {
    // When isPremium is false nothing is composed, so showAsSkeleton has no effect and the label
    // takes no space.
    if (isPremium) {
        Image(
            imageVector = ImageVector.vectorResource(premiumLabelRes),
            contentDescription = "Premium Label",
            modifier =
                Modifier
                    .testTag("PremiumLabel")
                    .skeleton(isVisible = showAsSkeleton),
        )
    }
}
