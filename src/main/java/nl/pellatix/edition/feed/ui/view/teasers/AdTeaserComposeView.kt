/*
 * Shows one feed advertisement slot in Compose by hosting a View-based ad container obtained from
 * AdvertisementViewModel. The public entry point reads the shared FeedAdvertisementRefreshState:
 * it clears the view model's cached ads once when asked, and rebuilds the slot whenever the resume
 * count changes. The public Advertisement composable requests the container and hides it after a
 * failed ad response. The private overload then places that container inside AndroidView, between
 * optional dividers.
 */
package nl.pellatix.edition.feed.ui.view.teasers

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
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
import nl.pellatix.edition.advertisement.domain.model.Advertisement
import nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

/**
 * Compose entrypoint for feed advertisement slots.
 *
 * Performs a one-shot cache invalidation when [FeedAdvertisementRefreshState] requests it and
 * recreates the slot whenever the feed resume count changes.
 */
@Composable
fun AdTeaserComposeView(
    slotName: String,
    config: String,
    hasDivider: Boolean,
    viewModel: AdvertisementViewModel = hiltViewModel()
) {
    // Reading the trigger here subscribes this composable to it. Setting the trigger back to false
    // straight after clearing makes the clear run once for each time the trigger is set to true.
    key(FeedAdvertisementRefreshState.clearAdvertisementsTrigger) {
        if (FeedAdvertisementRefreshState.clearAdvertisementsTrigger) {
            viewModel.clearCachedAdvertisements()
            FeedAdvertisementRefreshState.clearAdvertisementsTrigger = false
        }
    }

    // When the count changes, for example from 3 to 4, the old slot group is dropped. Its
    // remembered state, including the visibility flag and the response handler, is then created
    // fresh.
    key(FeedAdvertisementRefreshState.feedResumeCount) {
        Advertisement(
            slotName = slotName,
            config = config,
            hasDivider = hasDivider,
            viewModel = viewModel
        )
    }
}

/**
 * Bridges the reused View-based advertisement container into Compose.
 *
 * The helper reparents the advertisement container safely before handing it to Android View
 * interop.
 */
@Composable
private fun Advertisement(
    advertisementContainer: ViewGroup, hasDivider: Boolean,

    ) {
    // This modifier is a var that both dividers share. A top padding added in the hasDivider
    // branch therefore also applies to the bottom divider.
    var modifier = Modifier
        .padding(horizontal = AppTheme.dimensions.teaserDividerHorizontalPadding[AppTheme.size])

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (hasDivider) {
            val containerPadding = AppTheme.dimensions.teaserContainerVerticalPadding[AppTheme.size]
            // Extra top spacing is added only when the container padding for the current screen
            // size is exactly 8.dp.
            if (containerPadding == 8.dp) {
                modifier = modifier.padding(top = 8.dp)
            }

            BrandedDivider(
                modifier = modifier,
                color = nl.pellatix.ui.compose.AppTheme.colors.dividerColor,
                thickness = 1.dp
            )
        }


        // The factory runs each time this AndroidView enters composition. The same container
        // object can come back, so it is detached from any earlier parent first. Android rejects
        // adding a View that already has a parent.
        AndroidView(
            factory = { context ->
                // Remove from previous parent if needed
                (advertisementContainer.parent as? ViewGroup)?.removeView(advertisementContainer)
                advertisementContainer
            },
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.advertisementContainerHorizontalPadding[AppTheme.size],
                    vertical = AppTheme.dimensions.advertisementContainerVerticalPadding[AppTheme.size]
                )
                .fillMaxWidth()
                .heightIn(min = 150.dp)
        )
        // The bottom divider depends only on the theme's divider thickness being 0.dp for this
        // size, not on hasDivider.
        if (AppTheme.dimensions.teaserDividerThickness[AppTheme.size] == 0.dp) {
            BrandedDivider(
                modifier = modifier.padding(bottom = 8.dp),
                color = nl.pellatix.ui.compose.AppTheme.colors.dividerColor,
                thickness = 1.dp
            )
        }

    }
}


@Composable
fun Advertisement(
    slotName: String,
    config: String,
    hasDivider: Boolean,
    viewModel: AdvertisementViewModel,
) {
    // The flag starts as true, so the slot is visible before any response arrives. It survives
    // configuration changes through the saved state.
    val visible = rememberSaveable { mutableStateOf(true) }
    // Keyed on the stable state holder, the same handler instance is kept across recompositions.
    // Writing visible.value triggers recomposition.
    val onResponse: (AdResponse) -> Unit = remember(visible) {
        { response ->
            when (response) {
                // Both a cached load and a fresh load make the slot visible again after an earlier
                // failure.
                AdResponse.Event.AdLoadedFromCache, is AdResponse.Event.AdLoaded -> {
                    visible.value = true
                }
                is AdResponse.Failure -> {
                    visible.value = false
                }
                else -> Unit
            }
        }
    }

    // This runs on every recomposition of this composable. A null result leaves the animated block
    // empty.
    val view = viewModel.getOrCreateAdvertisement(
        context = LocalContext.current,
        lifecycleOwner = LocalLifecycleOwner.current,
        advertisement = Advertisement(
            slotName = slotName,
            configJson = config,
            reRenderEnabled = true
        ),
        pageViewType = PageViewType.Feed,
        onAdResponse = onResponse
    )


    AnimatedVisibility(visible = visible.value) {
        view?.let {  Advertisement(it, hasDivider) }
    }
}
