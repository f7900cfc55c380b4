/*
 * Shows a push box tile in the feed, and shows nothing while the feature is disabled or no state
 * has been emitted yet. The view model is asked for its first load each time the teaser changes,
 * and is given the teaser on every recomposition. Its collected state drives an optional divider
 * and the PushBox content.
 */
package nl.pellatix.edition.feed.ui.view.teasers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.push.ui.box.PushBoxViewModel
import nl.pellatix.edition.push.ui.box.composable.PushBox
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.pushbox.model.PushBoxUiModel
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.edition.ui.components.system.AppTheme as EditionAppTheme

@Composable
fun PushBoxTileComposeView(pushBoxTeaser: PushBoxUiModel) {
    val pushBoxViewModel = hiltViewModel<PushBoxViewModel>()

    if (!pushBoxViewModel.isEnabled) {
        return
    }

    // Keyed on the teaser, so the load runs when the tile enters composition, and runs again
    // (cancelling the previous run) when an unequal teaser is passed.
    LaunchedEffect(pushBoxTeaser) {
        pushBoxViewModel.initialLoad()
    }
    // This sits in the composable body, so it runs on every recomposition, including ones caused
    // by new state emissions below.
    pushBoxViewModel.refresh(pushBoxTeaser = pushBoxTeaser)

    val pushBoxState = pushBoxViewModel.pushBoxState.collectAsState().value

    if (pushBoxState == null) return

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val brackets = AppTheme.decorations.pushBoxBackgroundBracketsEnabled
        // The divider is drawn only when there are items and bracket backgrounds are off; an empty
        // list never gets a divider.
        if (pushBoxState.items.isNotEmpty() && !brackets) {
            BrandedDivider(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 8.dp)
                    .padding(
                        horizontal = EditionAppTheme.dimensions.teaserDividerHorizontalPadding.get(
                            EditionAppTheme.size
                        ),
                    ),
                color = AppTheme.colors.sectionDividerColor,
                thickness = EditionAppTheme.dimensions.listTeaserDividerThickness.get(EditionAppTheme.size),
            )
        }
        PushBox(
            modifier = Modifier.padding(horizontal = 16.dp),
            model = pushBoxViewModel,
            pushBoxState = pushBoxState,
        )
    }
}
