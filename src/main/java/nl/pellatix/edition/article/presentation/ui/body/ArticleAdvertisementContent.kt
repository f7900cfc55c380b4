/*
 * Shows an inline advertisement in an article body, between two dividers, and collapses it when
 * loading fails. The public composable asks the view model once for an advertisement view group
 * built from the ad data. It passes along a callback that sets a shared visibility flag on load
 * and failure events. The private composable then hosts that view group through AndroidView.
 */
package nl.pellatix.edition.article.presentation.ui.body

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import be.pellatix.advertising.banner.base.AdResponse
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel
import nl.pellatix.edition.article.model.body.AdvertisementViewData
import nl.pellatix.edition.article.model.body.toModel
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
internal fun ArticleAdvertisementContent(
    ad: AdvertisementViewData,
    viewModel: AdvertisementViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the flag across configuration changes, so an ad that failed stays
    // collapsed; it starts true so the slot is shown before any response arrives.
    val isAdvertisementVisible = rememberSaveable { mutableStateOf(true) }
    // The lambda updates the state holder directly rather than a captured value, so responses
    // arriving after composition still change visibility; events other than the loaded ones and
    // failures leave the flag as it is.
    val onAdResponse = remember(isAdvertisementVisible) {
        { response: AdResponse ->
            when (response) {
                AdResponse.Event.AdLoadedFromCache,
                is AdResponse.Event.AdLoaded,
                -> isAdvertisementVisible.value = true

                is AdResponse.Failure -> isAdvertisementVisible.value = false
                else -> Unit
            }
        }
    }
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // With no keys, the view model is called only on first composition, so later changes to ad,
    // context or lifecycle owner are not passed to it again.
    val created by remember {
        mutableStateOf(
            viewModel.getOrCreateAdvertisement(
                context = context,
                lifecycleOwner = owner,
                advertisement = ad.toModel(),
                pageViewType = PageViewType.Article,
                onAdResponse = onAdResponse,
            )
        )
    }
    AnimatedVisibility(
        visible = isAdvertisementVisible.value,
    ) {
        // A null result draws nothing, although the animated slot stays visible.
        created
            ?.let {
                Advertisement(
                    advertisement = it,
                )
            }
    }
}

@Composable
private fun Advertisement(advertisement: ViewGroup) {
    // spacedBy puts Spacing.x200 between each divider and the ad, and the padding adds the same
    // gap below.
    Column(
        modifier = Modifier
            .padding(bottom = Spacing.x200),
        verticalArrangement = Arrangement.spacedBy(Spacing.x200),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(
            modifier = Modifier.restrictedContentWidth(),
            thickness = 1.dp,
            color = AppTheme.colors.dividerPrimary,
        )
        // The factory runs once per AndroidView instance, and Android rejects adding a view that
        // still has a parent.
        AndroidView(
            factory = {
                // Detach the cached view from a previous parent before reusing it
                advertisement.parent?.let {
                    (it as? ViewGroup)?.removeView(advertisement)
                }

                advertisement
            },
        )
        Divider(
            modifier = Modifier.restrictedContentWidth(),
            thickness = 1.dp,
            color = AppTheme.colors.dividerPrimary,
        )
    }
}
