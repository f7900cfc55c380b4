/*
 * Turns marketing positions delivered through ViewModelLiveData into UI and then passes the
 * wrapped result to the caller's handler. PayWall positions go to the PayWallBehavior. Popup,
 * overlay and full-screen positions open as tagged fragments, and a toast is placed inside a snack
 * bar. A fragment tag check together with the wrapper's shown flag stops a popup, overlay or
 * full-screen position from opening again when the same wrapper is delivered twice. Toasts skip
 * both checks.
 */
package nl.pellatix.edition.viewmodel.marketingposition

import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import nl.pellatix.edition.R
import nl.pellatix.edition.temptation.domain.model.MarketingPosition
import nl.pellatix.edition.temptation.domain.model.MarketingPosition.FullScreen
import nl.pellatix.edition.temptation.domain.model.MarketingPosition.Invalid
import nl.pellatix.edition.temptation.domain.model.MarketingPosition.Overlay
import nl.pellatix.edition.temptation.domain.model.MarketingPosition.PayWall
import nl.pellatix.edition.temptation.domain.model.MarketingPosition.Popup
import nl.pellatix.edition.temptation.domain.model.MarketingPosition.Toast
import nl.pellatix.edition.ui.components.bottomnav.setupSnackBar
import nl.pellatix.edition.ui.marketingposition.PayWallBehavior
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder.buildFullScreenFragment
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder.buildOverlayFragment
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder.buildPopupFragment
import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragmentBuilder.buildToastFragment
import nl.pellatix.edition.viewmodel.ViewModelLiveData

/**
 * Checks if the `MarketingPositionWrapper` contains a `PayWall` marketing position.
 *
 * @return `true` if the `MarketingPositionWrapper` contains a `PayWall`, `false` otherwise.
 */
fun <T : Any> ViewModelLiveData<MarketingPositionWrapper<T>>.hasContentBlocker(): Boolean {
    // Checks only the latest value and only its first position. A PayWall in second place is not
    // detected. When there is no value, or the value is a SoftFailure that maps to Invalid, the
    // result is false.
    val marketingPositionWrapper = lastResult()
    val marketingPosition = marketingPositionWrapper?.toMarketingPosition()
    return marketingPosition is PayWall
}

/**
 * Handles the result of a `MarketingPositionWrapper` in a `ViewModelLiveData`,
 * displaying different types of marketing positions (e.g., payWall, popup, overlay) accordingly.
 *
 * @param activity The `AppCompatActivity` to show the marketing position.
 * @param isEditionScope Specify if the current content in activity is within edition scope
 * @param payWallBehavior Type of behavior of paywall.
 * @param composeView The `ComposeView` to use as the parent for the snackbars.
 * @param handler The function to handle the result value, called only when there is a result.
 */
fun <T : Any> ViewModelLiveData<MarketingPositionWrapper<T>>.onMarketingResult(
    activity: AppCompatActivity,
    isEditionScope: Boolean,
    payWallBehavior: PayWallBehavior,
    composeView: ComposeView?,
    handler: (T) -> Unit
) = onResult(activity) { wrapper ->
    wrapper.toMarketingPositions().forEach {
        // Each position is handled in list order, and every PayWall goes to the behavior instead
        // of to handleOtherCases.
        if (it is PayWall) {
            handlePayWall(payWallBehavior, activity, isEditionScope, it)
        } else {
            handleOtherCases(it, wrapper, activity.supportFragmentManager, isEditionScope, composeView)
        }
    }

    // Runs only after the positions have been shown, and is skipped when the wrapper carries a
    // null result.
    wrapper.result?.let(handler)
}

private fun handlePayWall(
    payWallBehavior: PayWallBehavior,
    activity: AppCompatActivity,
    isEditionScope: Boolean,
    position: PayWall
) {
    // An embedded paywall also needs the fragment manager and the edition scope. An external
    // activity needs only the raw response, and any other behavior shows nothing.
    when (payWallBehavior) {
        is PayWallBehavior.EmbeddedPayWall -> payWallBehavior.showPayWall(
            activity.supportFragmentManager, isEditionScope, position.response.rawResponse
        )

        is PayWallBehavior.ExternalActivity -> payWallBehavior.showPayWall(position.response.rawResponse)

        else -> {}
    }
}

/**
 * One wrapper has a single shown flag for all of its positions. If a wrapper holds a Popup
 * followed by an Overlay, the popup calls markShown, and the overlay is then skipped for that
 * wrapper.
 */
@SuppressLint
private fun <T : Any> handleOtherCases(
    position: MarketingPosition,
    marketingPositionWrapper: MarketingPositionWrapper<T>,
    fragmentManager: FragmentManager,
    isEditionScope: Boolean,
    parent: ComposeView?
) {
    when (position) {
        is Popup -> {
            // Both checks must pass: no fragment with this tag may exist yet, and the wrapper must
            // not have been marked shown. markShown runs before show, so later checks see the flag
            // even before the dialog attaches.
            if (fragmentManager.findFragmentByTag("marketing_position_popup") == null && !marketingPositionWrapper.hasBeenShown()) {
                marketingPositionWrapper.markShown()
                buildPopupFragment(
                    position.response.rawResponse,
                    isEditionScope = isEditionScope
                ).show(
                    fragmentManager,
                    "marketing_position_popup"
                )
            }
        }

        is Overlay -> {
            // Follows the popup rule, using the overlay's own tag.
            if (fragmentManager.findFragmentByTag("marketing_position_overlay") == null && !marketingPositionWrapper.hasBeenShown()) {
                marketingPositionWrapper.markShown()
                buildOverlayFragment(
                    position.response.rawResponse,
                    isEditionScope = isEditionScope
                ).show(
                    fragmentManager,
                    "marketing_position_overlay"
                )
            }
        }

        is Invalid -> {}
        is PayWall -> {}
        is FullScreen -> {
            // Follows the popup rule, using the full-screen tag.
            if (fragmentManager.findFragmentByTag("marketing_position_fullscreen") == null && !marketingPositionWrapper.hasBeenShown()) {
                marketingPositionWrapper.markShown()
                buildFullScreenFragment(
                    position.response.rawResponse,
                    isEditionScope = isEditionScope
                ).show(
                    fragmentManager,
                    "marketing_position_fullscreen"
                )
            }
        }

        is Toast -> {
            // A toast is shown only when the parent ComposeView sits in an AppCompatActivity, and
            // otherwise returns silently. There is no shown check, so every delivery shows the
            // toast again.
            val context = parent?.context as? AppCompatActivity
                ?: return
            // The fragment is built now but is added only when the snack bar creates its wrapper
            // view.
            val fragment = buildToastFragment(
                position.response.rawResponse,
                isEditionScope = isEditionScope
            )
            // If the activity has no bottom_snack_bar view, the toast is not shown.
            context.findViewById<ComposeView>(R.id.bottom_snack_bar)?.apply {
                // The create listener puts the fragment into the paywall_content frame under the
                // toast tag, and the destroy listener removes it by that same tag.
                // commitAllowingStateLoss keeps either commit from throwing when the activity
                // state has already been saved.
                setupSnackBar(
                    wrapperViewLayoutResource = R.layout.paywall_toast_view,
                    onWrapperViewCreatedListener = {
                        it.findViewById<FrameLayout?>(R.id.paywall_content)?.let { frameLayout ->
                            context.supportFragmentManager.beginTransaction().replace(
                                frameLayout.id,
                                fragment,
                                "marketing_position_toast"
                            ).commitAllowingStateLoss()
                        }
                    },
                    onWrapperViewDestroyedListener = {
                        context.supportFragmentManager.findFragmentByTag(
                            "marketing_position_toast"
                        )?.let { frag ->
                            context.supportFragmentManager.beginTransaction().remove(frag)
                                .commitAllowingStateLoss()
                        }
                    })
            }
        }
    }
}
