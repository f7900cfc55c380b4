/*
 * Draws the today page's explore call-to-action as a padded box holding one icon button. The
 * caller supplies the button theme and click handler. The label comes from a fixed string key
 * through LocalStringProvider, and the box width fraction comes from LocalThemeData, so both
 * locals must be provided above this composable.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.R
import nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton.IconCtaButton
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

/**
 * Pairs the caller's button theme with its label key so both reach IconCtaButton together.
 */
private data class ExploreCtaButtonData(
    val theme: ButtonThemeData,
    val stringKey: StringKey,
)

/**
 * The caller's modifier is applied first, before the width fraction and padding.
 */
@Composable
internal fun ExploreCtaButton(

    primaryThemeData: ButtonThemeData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val data = ExploreCtaButtonData(
        theme = primaryThemeData,
        stringKey = StringKey.Destination.Game.Home.Today.ExploreCta,
    )

    /**
     * A width fraction of 0.5 on a 400 dp screen gives a 200 dp box, leaving 160 dp for the button
     * after 20 dp of padding on each side.
     */
    Box(
        modifier =
            modifier
                .fillMaxWidth(LocalThemeData.current.homeGameBundles.dimensions.widthFraction)
                .padding(horizontal = 20.dp, vertical = 30.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Align Center on this child overrides the box's TopStart alignment, and the test tag lets
        // UI tests find the button.
        IconCtaButton(
            text = LocalStringProvider.current.getString(data.stringKey),
            icon = ImageVector.vectorResource(id = R.drawable.mcdpg_ic_chevron_right),
            buttonThemeData = data.theme,
            onClick = onClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .align(Alignment.Center)
                    .testTag("ExploreCtaButton"),
            iconTextSpacing = 12.sp,
        )
    }
}
