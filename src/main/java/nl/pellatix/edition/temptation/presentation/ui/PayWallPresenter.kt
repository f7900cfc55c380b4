/*
 * Shows a PayWall's Android view inside Compose, picking a container from the paywall's type: a
 * bottom sheet, a full-screen sheet, a dialog, a snackbar or a full-size inline view.
 * PayWallPresenter sets the view's action and analytics delegates on each composition, then draws
 * the container until the action delegate's close callback clears its flag. Each container also
 * keeps its own visibility flag, so closing a container does not change the presenter's flag.
 */
package nl.pellatix.edition.temptation.presentation.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import nl.pellatix.edition.temptation.domain.model.PayWall
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.presentation.PayWallActionDelegateImpl
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun PayWallPresenter(
    viewModel: PayWallPresenterViewModel = hiltViewModel(),
    payWall: PayWall,
    snackBarHostState: SnackbarHostState? = null,
    onDismissIfNotAble: (() -> Unit)? = null,
    onPayWallEvent: ((PayWallRouter.Destination) -> Unit)
) {
    var showOverlay by remember { mutableStateOf(true) }

    // A new delegate is assigned on every recomposition. Its trailing lambda sets showOverlay to
    // false, so the next composition returns early and the container leaves composition.
    payWall.view.actionDelegate =
        PayWallActionDelegateImpl(
            payWall.canBeDismissed,
            onPayWallEvent,
        ) { showOverlay = false }

    payWall.view.analyticsDelegate = viewModel.temptationAnalyticsDelegate

    // The delegates are set before this return, so the view keeps them even while hidden.
    if (showOverlay.not()) {
        return
    }

    when (payWall.type) {
        PayWallType.Overlay -> BottomSheetPayWall(
            androidView = payWall.view,
            canBeDismissed = payWall.canBeDismissed
        )

        PayWallType.PayWall -> RestictivePayWall(androidView = payWall.view)

        PayWallType.FullScreen -> BottomSheetPayWall(
            androidView = payWall.view,
            canBeDismissed = payWall.canBeDismissed,
            isFullScreen = true,
            onDismissIfNotAble = onDismissIfNotAble
        )

        PayWallType.Popup -> DialogPayWall(androidView = payWall.view)
        PayWallType.Toast -> SnackBarPayWall(androidView = payWall.view, snackBarHostState = snackBarHostState)
        // An invalid type renders nothing, though the delegates are still attached.
        PayWallType.Invalid -> {}
    }
}

@Composable
fun DialogPayWall(modifier: Modifier = Modifier, androidView: View) {
    // Dismissing only clears this local flag. The dialog stays gone until this composable leaves
    // composition and is composed again.
    var showPopup by remember { mutableStateOf(true) }
    if (showPopup) {
        AlertDialog(
            onDismissRequest = {
                showPopup = false
            },
            modifier = modifier,
            content = {
                AndroidView(factory = { androidView })
            }
        )
    }
}

/**
 * When [isFullScreen] is set, the sheet content fills the screen with the primary background.
 * If the paywall cannot be dismissed and the user tries to dismiss it, [onDismissIfNotAble] is invoked.
 */
@Composable
fun BottomSheetPayWall(
    modifier: Modifier = Modifier,
    androidView: View,
    canBeDismissed: Boolean = true,
    isFullScreen: Boolean = false,
    onDismissIfNotAble: (() -> Unit)? = null
) {
    // confirmValueChange answers canBeDismissed for every target value. When it is false, the
    // sheet rejects all state changes, including a swipe to hide. skipPartiallyExpanded opens the
    // sheet straight to full height.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { canBeDismissed }
    )
    var showOverlay by remember { mutableStateOf(true) }
    if (showOverlay) {
        ModalBottomSheet(
            onDismissRequest = {
                if (!canBeDismissed) {
                    // The callback runs only for a sheet that cannot be dismissed. Even then,
                    // showOverlay is set to false on the next line, so the sheet is removed
                    // whatever canBeDismissed says.
                    onDismissIfNotAble?.invoke()
                }
                showOverlay = false
            },
            modifier = modifier,
            sheetState = state,
            content = {
                AndroidView(
                    factory = { androidView },
                    modifier = Modifier.conditional(isFullScreen) {
                        // conditional adds fill and background only when isFullScreen is true;
                        // otherwise the view keeps its own size.
                        fillMaxSize().background(AppTheme.colors.backgroundPrimary)
                    }
                )
            }
        )
    }
}

@Composable
fun SnackBarPayWall(modifier: Modifier = Modifier, androidView: View, snackBarHostState: SnackbarHostState?) {
    // With a null host state, neither the host nor the snackbar is composed, so a Toast paywall
    // shows nothing.
    snackBarHostState?.let {
        SnackbarHost(
            hostState = it,
            modifier = modifier,
            snackbar = {
                AndroidView(factory = { androidView })
            }
        )

        // Keyed on Unit, so the snackbar is requested once each time this enters composition. The
        // custom snackbar slot draws androidView, so the message text is never displayed.
        // showSnackbar suspends until the snackbar is dismissed.
        LaunchedEffect(Unit) {
            launch {
                snackBarHostState.showSnackbar("SnackBar")
            }
        }
    }
}

@Composable
fun RestictivePayWall(modifier: Modifier = Modifier, androidView: View) {
    // There is no dismiss path here; the view fills the available space for as long as the
    // presenter shows it.
    AndroidView(factory = { androidView }, modifier = modifier.fillMaxSize())
}
