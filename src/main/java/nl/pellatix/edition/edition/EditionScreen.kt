/*
 * Builds the edition screen in Compose and routes its events. EditionScreen collects the view
 * model's page state and large-file permission state, and forwards navigation events to the
 * caller. It also owns the flag for the archive bottom sheet and shows the download consent
 * dialog. EditionScreenMainContent chooses between loading, error, content and paywall views.
 * EditionContentContainer then chooses which edition to show inside a crossfade. The two
 * stringValueOf helpers wrap raw text or a string resource as view-data strings.
 */
package nl.pellatix.edition.edition

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData.ToolbarAction
import nl.pellatix.edition.domain.usecase.EditionToggleSelection
import nl.pellatix.edition.edition.header.EditionPageControl
import nl.pellatix.edition.edition.model.EditionPageContent
import nl.pellatix.edition.edition.model.EditionPageViewData
import nl.pellatix.edition.edition.model.EditionViewData
import nl.pellatix.edition.edition.paywall.BlockingPayWall
import nl.pellatix.edition.edition.widget.CnvCoverViewData
import nl.pellatix.edition.edition.widget.CnvCoverWidget
import nl.pellatix.edition.edition.widget.LargeFilesDownloadConsentView
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.ui.components.banner.InformationBanner
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.toggle.ToggleSelection
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataString
import nl.pellatix.feature.eom.EomScreenProvider
import nl.pellatix.feature.eom.archive.EomArchiveViewModel
import nl.pellatix.ui.widget.eom.LoadingStateEom
import nl.pellatix.ui.widget.genericviews.GenericViews

@Composable
fun EditionScreen(
    eomScreenProvider: EomScreenProvider,
    editionViewModel: EditionViewModel = hiltViewModel(),
    handleNavigation: (Router.Destination) -> Unit,
    payWallNavigation: (PayWallRouter.Destination) -> Unit,
    onBackClick: () -> Unit,
    onNavigationEvent: (EditionNavigateEvent) -> Unit
) {
    // Both flows are collected with lifecycle awareness, so the screen stops collecting while it
    // is below the started state and resumes with the latest value.
    val viewState by editionViewModel.viewState.collectAsStateWithLifecycle()
    val largeFileDownloadPermissionState by
        editionViewModel.showLargeFileDownloadPermissionViewData.collectAsStateWithLifecycle()
    // The sheet is composed only while this flag is true. Plain remember keeps it across
    // recompositions, but it resets to false if the composition is recreated.
    val showEditionArchiveSheet = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState: SheetState = rememberModalBottomSheetState()
    if (showEditionArchiveSheet.value) {
        BottomSheet(
            onDismiss = { showEditionArchiveSheet.value = false },
            state = modalBottomSheetState
        ) {
            // The archive view model is looked up each time the sheet content composes and is
            // handed to the provider's archive view.
            val archiveModel = viewModel<EomArchiveViewModel>()
            eomScreenProvider.getEomArchiveView(
                archiveModel,
                {
                    // hide() is a suspend call, so the close callback runs in this composable's
                    // coroutine scope, clearing the flag before the hide animation is requested.
                    coroutineScope.launch {
                        showEditionArchiveSheet.value = false
                        modalBottomSheetState.hide()
                    }
                },
                { handleNavigation(Router.Destination.Settings) }
            ).invoke()
        }
    }
    // The Unit key starts this effect once per entry into composition, and it keeps forwarding
    // navigate events until the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        editionViewModel.navigateEvent.collect {
            onNavigationEvent(it)
        }
    }

    // The toolbar callback ignores which action was tapped and always opens Settings. The date
    // picker click first dismisses the coach mark and then opens the archive sheet.
    EditionScreenMainContent(
        data = viewState,
        digitalEditionView = eomScreenProvider.createEomScreen(),
        onToolbarInteraction = {
            handleNavigation(Router.Destination.Settings)
        },
        onToggleCoachMarkCloseClick = editionViewModel::onCoachMarkCloseClick,
        onToggleSelectionChange = editionViewModel::onToggleClick,
        onDatePickerClick = {
            editionViewModel.onCoachMarkCloseClick()
            showEditionArchiveSheet.value = true
        },
        onCnvClick = editionViewModel::onClassicEditionClick,
        onErrorStateRetryClick = editionViewModel::reloadCurrentEdition,
        onPayWallEvent = payWallNavigation,
        onBackClick = onBackClick,
    )

    // The delegated state property cannot be smart-cast, so it is copied into a local val before
    // the ShowDialog type check.
    val largeFileDownloadPermissionViewData = largeFileDownloadPermissionState

    // Each consent button passes the classic edition carried by this dialog state to the view
    // model, so the choice applies to that edition.
    if (largeFileDownloadPermissionViewData is LargeFileDownloadPermissionViewData.ShowDialog) {
        LargeFilesDownloadConsentView(
            allowAlways = {
                editionViewModel.onAllowAlwaysLargeFileDownload(
                    largeFileDownloadPermissionViewData.classicEdition
                )
            },
            allowOnce = {
                editionViewModel.onAllowOnceLargeFileDownload(
                    largeFileDownloadPermissionViewData.classicEdition
                )
            },
            dismiss = {
                editionViewModel.onDismissLargeFileDownloadDialog()
            }
        )
    }
}

@Composable
private fun ClassicNewspaperView(
    edition: EditionViewData.ClassicEdition,
    onCnvClick: (EditionViewData.ClassicEdition) -> Unit,
    onErrorStateRetryClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The cover widget gets a view-data object holding the edition's cover image URL and the
        // default style, and its click reports back the same edition it was built from.
        CnvCoverWidget(
            modifier = Modifier,
            viewData = CnvCoverViewData(
                imageUrl = edition.classicNewspaperCoverImageUrl,
                cnvCoverViewStyle = CnvCoverViewData.CnvCoverViewStyle.default
            ),
            onCnvClick = { onCnvClick(edition) },
            onErrorStateRetryClick = onErrorStateRetryClick
        )
    }
}

@Composable
private fun EditionContentContainer(
    content: EditionPageContent.ShowContent,
    digitalEditionView: @Composable () -> Unit,
    onToggleSelectionChange: (ToggleSelection) -> Unit,
    onDatePickerClick: () -> Unit,
    onToggleCoachMarkCloseClick: () -> Unit,
    onCnvClick: (EditionViewData.ClassicEdition) -> Unit,
    onErrorStateRetryClick: () -> Unit
) {
    // When the classic edition is unavailable, switch to the second toggle option after a short pause
    LaunchedEffect(key1 = content) {
        // The effect restarts whenever content changes. If a not-available edition is shown, the
        // toggle switches to Second after 3000 ms. If content changes within those 3 seconds, the
        // effect is cancelled and no switch happens.
        if (content.editionViewData is EditionViewData.ClassicEditionNotAvailable) {
            delay(3000)
            onToggleSelectionChange(ToggleSelection.Second)
        }
    }

    Column {
        EditionPageControl(
            editionPageControlViewData = content.editionPageControlViewData,
            onToggleSelectionChange = onToggleSelectionChange,
            onToggleCoachMarkCloseClick = onToggleCoachMarkCloseClick,
            onDatePickerClick = onDatePickerClick
        )
        // Crossfade animates whenever editionViewData changes by equality, so switching from
        // digital to classic fades between the two views.
        Crossfade(targetState = content.editionViewData) { editionViewData ->
            when (editionViewData) {
                is EditionViewData.DigitalEdition -> {
                    // The digital view is a composable lambda supplied by the provider through
                    // EditionScreen.
                    digitalEditionView()
                }

                is EditionViewData.ClassicEdition -> {
                    ClassicNewspaperView(editionViewData, onCnvClick, onErrorStateRetryClick)
                }

                is EditionViewData.ClassicEditionNotAvailable -> {
                    // Without an info message, the not-available state draws nothing under the
                    // page control.
                    editionViewData.infoMessage?.let {
                        InformationBanner(informationBannerViewData = it)
                    }
                }

                // Error is matched without `is`, as a single value, and retries go through the
                // same reload callback as the page-level error.
                EditionViewData.Error -> {
                    GenericViews.ErrorState(retryClicked = onErrorStateRetryClick)
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun EditionScreenMainContent(
    data: EditionPageViewData,
    digitalEditionView: @Composable () -> Unit,
    onToolbarInteraction: (toolbarAction: ToolbarAction) -> Unit,
    onToggleCoachMarkCloseClick: () -> Unit,
    onToggleSelectionChange: (ToggleSelection) -> Unit,
    onDatePickerClick: () -> Unit,
    onCnvClick: (EditionViewData.ClassicEdition) -> Unit,
    onErrorStateRetryClick: () -> Unit,
    onPayWallEvent: (PayWallRouter.Destination) -> Unit,
    onBackClick: () -> Unit,
) {
    // The remembered interaction source, together with indication = null, lets a tap anywhere on
    // the scaffold close the coach mark without a ripple effect.
    val source = remember { MutableInteractionSource() }
    Scaffold(
        modifier = Modifier
            .clickable(
                interactionSource = source,
                indication = null
            ) {
                onToggleCoachMarkCloseClick()
            },
        topBar = {
            Column {
                // The title and decoration come from the page state, while the actions are always
                // just the Profile icon.
                Toolbar(
                    viewData = ToolbarViewData(
                        content = ToolbarViewData.Content.Title(
                            text = data.toolbarViewData.title()
                        ),
                        actions = ToolbarViewData.Actions.Icons(ToolbarAction.Profile),
                        decoration = data.toolbarViewData.decoration
                    ),
                    onActionClick = onToolbarInteraction,
                )
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier.padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                val editionPageContent = data.editionPageContent
                when (editionPageContent) {
                    is EditionPageContent.Loading -> {
                        // The loading style picks the placeholder. Classic shows the generic
                        // loading view, while every other selection shows the digital-edition
                        // placeholder pushed down by Size.x650 plus Size.x300 from the top.
                        when (editionPageContent.style) {
                            EditionToggleSelection.Classic -> {
                                GenericViews.LoadingState()
                            }

                            else -> {
                                LoadingStateEom(
                                    modifier = Modifier
                                        .padding(
                                            start = Size.x200,
                                            top = Size.x650 + Size.x300,
                                            end = Size.x200
                                        )
                                )
                            }
                        }
                    }

                    is EditionPageContent.Error -> {
                        // A page-level error replaces the toggle and page control completely,
                        // unlike the edition-level Error inside the content container.
                        GenericViews.ErrorState(retryClicked = onErrorStateRetryClick)
                    }

                    is EditionPageContent.ShowContent -> {
                        EditionContentContainer(
                            content = editionPageContent,
                            digitalEditionView = digitalEditionView,
                            onToggleSelectionChange = onToggleSelectionChange,
                            onDatePickerClick = onDatePickerClick,
                            onToggleCoachMarkCloseClick = onToggleCoachMarkCloseClick,
                            onCnvClick = onCnvClick,
                            onErrorStateRetryClick = onErrorStateRetryClick
                        )
                    }

                    is EditionPageContent.BlockingPayWall -> {
                        // The blocking paywall takes over the content area, offering back
                        // navigation and paywall navigation through the caller's callbacks.
                        BlockingPayWall(
                            payWall = editionPageContent.payWallState,
                            onBackClick = onBackClick,
                            onPayWallEvent = onPayWallEvent
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun BottomSheet(
    onDismiss: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    content: @Composable () -> Unit
) {
    // The empty dragHandle lambda removes the default handle, so the sheet shows no grab bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        dragHandle = {}
    ) {
        content()
    }
}

/**
 * Wraps literal text with optional styling, which defaults to None.
 */
fun stringValueOf(
    stringValue: String,
    styling: ViewDataString.StylingOptions = ViewDataString.StylingOptions.None
) = RawString(stringValue, styling)

/**
 * The cast is unchecked because generics are erased at runtime, so a list such as listOf("a",
 * null) passes the cast as List<Any> with its null still inside. A null args stays null.
 */
fun stringValueOf(
    @StringRes id: Int,
    args: List<Any?>? = null,
    styling: ViewDataString.StylingOptions = ViewDataString.StylingOptions.None
) = @Suppress("UNCHECKED_CAST") ResourceString(id, args as List<Any>?, styling)
