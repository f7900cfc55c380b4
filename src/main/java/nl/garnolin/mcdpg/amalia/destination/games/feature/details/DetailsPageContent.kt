/*
 * Lays out the details page: the toolbar always, then either placeholder content or the real game.
 * Both go through DetailsPageContentDetails, so the loading and loaded pages share one layout.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.games.common.CommonDetailsToolbar
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * The details page under its toolbar: skeletons while loading, then the game.
 */
@Composable
internal fun DetailsPageContent(
    details: DetailsViewState.Details,
    onPushSubscribe: () -> Unit,
    onPushUnsubscribe: () -> Unit,
    onBack: () -> Unit,
    onGenericGameClicked: (publicationId: String) -> Unit,
    onFeedback: (() -> Unit)?,
) {
    // The theme is read from the composition, so the page takes its colours from whatever theme
    // encloses it.
    val themeData = LocalThemeData.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeData.material.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The toolbar, with its back and feedback actions, stays available while the game loads.
        CommonDetailsToolbar(themeData.toolbar, onBack, onFeedback)
        // Both branches pass the same parameters, so a change to DetailsPageContentDetails must be
        // made in each.
        when (details) {
            // Fills the layout with fixed sample data from DetailsSkeletonData, drawn as
            // skeletons. The callbacks do nothing and push is Disabled, which hides the bell, so
            // the placeholders cannot trigger any action.
            DetailsViewState.Details.Loading -> with(DetailsSkeletonData.details) {
                DetailsPageContentDetails(
                    info = info,
                    selectedVariantIndex = variants.selectedVariantIndex,
                    variantItems = variants.items,
                    pushState = DetailsViewState.Details.Ready.PushState.Disabled,
                    onSubscribePush = {},
                    onUnsubscribePush = {},
                    onPublicationClick = {},
                    showAsSkeleton = true,
                )
            }
            is DetailsViewState.Details.Ready -> DetailsPageContentDetails(
                info = details.info,
                selectedVariantIndex = details.selectedVariantIndex,
                variantItems = details.variants,
                pushState = details.pushState,
                onSubscribePush = onPushSubscribe,
                onUnsubscribePush = onPushUnsubscribe,
                onPublicationClick = onGenericGameClicked,
            )
        }
    }
}
