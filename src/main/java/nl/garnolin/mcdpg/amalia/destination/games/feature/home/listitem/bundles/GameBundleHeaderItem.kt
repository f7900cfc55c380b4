/*
 * Adds one lazy-list item with a bundle's title, subtitle and an optional see-all link, sized and
 * padded from the bundle theme.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * The title and subtitle above the games of a bundle, with a link to the whole bundle when it holds
 * more games than are shown.
 */
internal fun LazyListScope.gameBundleHeaderItem(
    bundleTitle: String,
    bundleSubtitle: String,
    onMoreClick: (() -> Unit)?,
    showAsSkeleton: Boolean,
) {
    item {
        // The theme and strings are read inside item because only the item's content lambda is
        // composable.
        val theme = LocalThemeData.current
        val dimensions = theme.homeGameBundles.dimensions
        // The width fraction and horizontal padding both come from the homeGameBundles dimensions,
        // and fixed top and bottom padding set the header apart from the content around it.
        Column(
            modifier = Modifier
                .fillMaxWidth(dimensions.widthFraction)
                .padding(horizontal = dimensions.horizontalPaddingDp.dp)
                .padding(top = 30.dp, bottom = 5.dp),
        ) {
            // The title and subtitle become placeholders when showAsSkeleton is set.
            Text(
                text = bundleTitle,
                style = theme.section.textStyles.title,
                modifier = Modifier.skeleton(isVisible = showAsSkeleton),
            )
            Text(
                text = bundleSubtitle,
                style = theme.section.textStyles.subtitle,
                modifier = Modifier.padding(top = 5.dp).skeleton(isVisible = showAsSkeleton),
            )
            // The link appears only when the caller passes onMoreClick; null hides it.
            if (onMoreClick != null) {
                // The link uses the primary call-to-action text style with its colour replaced by
                // the material primary colour, and it is never drawn as a skeleton.
                Text(
                    text = LocalStringProvider.current.getString(StringKey.Destination.Game.SeeAllBundle),
                    style = theme.cta.primary.textStyle.copy(color = theme.material.colors.primary),
                    modifier = Modifier
                        .testTag("SeeAllBundle")
                        .padding(top = 10.dp)
                        .clickable(onClick = onMoreClick),
                )
            }
        }
    }
}
