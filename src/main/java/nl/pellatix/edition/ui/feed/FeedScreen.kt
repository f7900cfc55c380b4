/*
 * Builds the feed screen: a scaffold whose top bar offers back or search navigation, whose body
 * renders the view model's feed with ad slot config, error snackbars and refresh, and paywalls
 * stacked over the feed. View model flows are collected with lifecycle awareness, and user actions
 * go out through caller-supplied callbacks. One-shot navigation events from the view model are
 * relayed to the same navigation callback by a separate composable.
 */
package nl.pellatix.edition.ui.feed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData.ToolbarNavigation
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.ui.BaseFeedScreen
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.feed.ui.FeedNavigateEvent
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.feed.ui.view.teasers.FeedAdvertisementRefreshState
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.presentation.PayWallRouter.Destination
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenter
import nl.pellatix.edition.viewmodel.feed.FeedViewModel
import nl.pellatix.ui.widget.UpdateRequiredDialog
import nl.pellatix.ui.widget.genericviews.GenericViews

/**
 * Only the view model is read for state; every other parameter is a callback or display input
 * supplied by the caller.
 */
@Composable
internal fun FeedScreen(
    viewModel: FeedViewModel,
    title: String?,
    hasFragmentsInBackStack: Boolean,
    onFeedInteraction: (FeedInteraction) -> Unit,
    onPayWallEvent: (Destination) -> Unit,
    onToolBarNavigation: (ToolbarNavigation) -> Unit,
    onFeedPresented: () -> Unit,
    onNavigationEvent: (FeedNavigateEvent) -> Unit,
) {
    val payWallState = viewModel.payWallState.collectAsStateWithLifecycle()
    val snackBarHostState = remember { SnackbarHostState() }
    // The state holder is captured once per composition, so its value is read at each
    // recomposition but a replacement holder on the view model would not be picked up.
    val updateRequiredState = remember { viewModel.updateRequiredState }

    if (updateRequiredState.value) {
        val context = LocalContext.current
        UpdateRequiredDialog(
            context,
            { onNavigationEvent(FeedNavigateEvent.UpdateApp) },
        )
    }

    // Starting from an empty map lets the feed render at once, with no ad slot config until the
    // flow emits.
    val advertisementConfig = viewModel.advertisementsSlotConfigFlow
        .collectAsStateWithLifecycle(initialValue = emptyMap())

    // System back always reports Back, even when the toolbar shows Search because no fragments are
    // in the back stack.
    BackHandler {
        onToolBarNavigation(ToolbarNavigation.Back)
    }

    Scaffold(
        topBar = {
            val navigation =
                if (hasFragmentsInBackStack) ToolbarNavigation.Back else ToolbarNavigation.Search

            FeedTopBar(
                title = title,
                navigation = navigation,
                onNavigationClickListener = onToolBarNavigation,
                onMenuClickListener = { onNavigationEvent(FeedNavigateEvent.Settings) },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopCenter,
            ) {
                // In the onRefresh callback, a shared resume counter is incremented before the
                // presentation callback and the reload, so any code reading the counter sees the
                // new count. Paywalls appear only while the state is Available, one presenter per
                // paywall. Being composed after the feed in the Box, they are drawn on top of it.
                BaseFeedScreen.Feed(
                    title = title,
                    stateHolder = viewModel,
                    onInteraction = onFeedInteraction,
                    advertisementConfig = advertisementConfig.value,
                    onError = { scaffoldState, event, moreErrorState ->
                        GenericViews.ErrorSnackBar(scaffoldState) {
                            // A failed load-more takes precedence and is retried from its start
                            // position; otherwise a feed error triggers a full refresh, and in any
                            // other case the action does nothing.
                            when {
                                moreErrorState is FeedMoreButtonState.Error -> {
                                    viewModel.more(moreErrorState.startPosition)
                                }

                                event is FeedState.Error -> {
                                    viewModel.refresh()
                                }
                            }
                        }
                    },
                    onRefresh = {
                        FeedAdvertisementRefreshState.feedResumeCount =
                            FeedAdvertisementRefreshState.feedResumeCount + 1
                        onFeedPresented()
                        viewModel.refresh()
                    },
                )

                (payWallState.value as? PayWallState.Available)?.payWalls?.forEach { payWall ->
                    PayWallPresenter(
                        payWall = payWall,
                        snackBarHostState = snackBarHostState,
                        onDismissIfNotAble = { onNavigationEvent(FeedNavigateEvent.Close) },
                        onPayWallEvent = { onPayWallEvent(it) },
                    )
                }
            }
        },
    )

    FeedNavigationHandler(
        viewModel = viewModel,
        onNavigationEvent = onNavigationEvent,
    )
}

@Composable
fun FeedNavigationHandler(
    viewModel: FeedViewModel,
    onNavigationEvent: (FeedNavigateEvent) -> Unit,
) {
    // The Unit key starts collection once when this enters composition and cancels it on leaving,
    // so a changed callback passed later is not used.
    LaunchedEffect(Unit) {
        viewModel.navigateEvent.collect { event ->
            onNavigationEvent(event)
        }
    }
}
