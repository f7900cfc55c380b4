/*
 * Hosts a paywall view supplied by a view model inside a fragment and turns the view model's
 * actions into login, subscription, web, in-app navigation, logout or dismiss steps. The host
 * fragment forwards its lifecycle calls here: onCreateView picks the layout, onViewCreated starts
 * collecting view state and action state and then calls init, onResume and onActivityResult ask
 * the view model for the next step, and onDestroyView empties the container. A Data view state
 * reaches the screen through updateView, and each emitted action goes through onPayWallAction.
 * Every dismissal ends by calling afterDismiss.
 */
package nl.pellatix.edition.ui.marketingposition.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.pellatix.edition.R
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.presentation.ui.EditionSubscriptionInfoActivity
import nl.pellatix.edition.temptation.presentation.ui.LiveSubscriptionInfoActivity
import nl.pellatix.edition.temptation.presentation.ui.SubscriptionInfoActivity
import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.ui.launcher.deeplinks.DeeplinkLocation
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import nl.pellatix.edition.ui.pushsettings.PushSettingsPreferenceFragment
import nl.pellatix.edition.ui.subscription.EditionSubscriptionActivity
import nl.pellatix.edition.ui.subscription.LiveSubscriptionActivity
import nl.pellatix.edition.ui.subscription.SubscriptionActivity
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionAction
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionActionState
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionResumeAction
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionViewState
import nl.pellatix.ui.AppFeatureProvider

/**
 * The constructor values are passed to the view model's init in onViewCreated; layoutForDialog is
 * used only when the fragment is shown as a dialog.
 */
@Deprecated("")
class MarketingPositionFragmentDelegate(
    @LayoutRes private val layoutForDialog: Int,
    private val context: Context,
    private val isEditionContent: Boolean,
    private val rawResponse: TemplatesResponseRaw,
    private val positionType: PayWallType,
) {
    /**
     * Assigned in onViewCreated; calling onDestroyView or updateView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentView: ViewGroup
    private var payWallView: View? = null
    /**
     * Must be set before onViewCreated, otherwise no state is collected and init never runs; every
     * later use is null-safe, so actions that need it silently do nothing.
     */
    var viewModel: MarketingPositionViewModel? = null
    /**
     * Receives true for the Dismiss and Logout actions and false when leaving for an edition
     * through an in-app link.
     */
    var afterDismiss: (wasDismissEvent: Boolean) -> Unit = {}

    /**
     * Only StartAuth leads anywhere; every other resume action is logged and ignored.
     */
    private fun handleNext(payWallFragment: Fragment, resumeAction: MarketingPositionResumeAction) {
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "handleNext: $resumeAction" }
        when (resumeAction) {
            MarketingPositionResumeAction.StartAuth -> startLoginFlow(payWallFragment)
            else -> {}
        }
    }

    /**
     * Subscription info and subscribe screens are started for a result so that onActivityResult
     * can match their request codes; ShowWebView needs both a URL and an attached activity.
     */
    internal fun onPayWallAction(payWallFragment: Fragment, marketingPositionAction: MarketingPositionAction) {
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "Handle paywall action: $marketingPositionAction" }
        if (marketingPositionAction is MarketingPositionAction.Authenticate) {
            startLoginFlow(payWallFragment)
        } else if (marketingPositionAction is MarketingPositionAction.InAppNavigation) {
            handleInternalNavigation(payWallFragment, marketingPositionAction.url)
        } else if (marketingPositionAction is MarketingPositionAction.Dismiss) {
            payWallFragment.dismiss(true)
        } else if (marketingPositionAction is MarketingPositionAction.ShowSubscriptionInfo) {
            payWallFragment.startActivityForResult(
                Intent(payWallFragment.requireContext(), getSubscriptionInfoActivityClass()),
                REQUEST_CODE_SUBSCRIPTION_INFO
            )
        } else if (marketingPositionAction is MarketingPositionAction.Subscribe) {
            payWallFragment.startActivityForResult(
                SubscriptionActivity.createIntent(
                    getSubscriptionActivityClass(),
                    payWallFragment.requireContext(),
                    marketingPositionAction.url
                ),
                REQUEST_CODE_SUBSCRIBE
            )
        } else if (marketingPositionAction is MarketingPositionAction.ShowWebView) {
            val url = marketingPositionAction.url
            val activity = payWallFragment.activity
            if (url == null || activity == null) {
                return
            }
            viewModel?.router?.navigateTo(activity, Router.Destination.Url(url))
        } else if (marketingPositionAction == MarketingPositionAction.Logout) {
            // Dismissal waits inside the coroutine until logout returns; with no view model
            // nothing happens at all.
            viewModel?.viewModelScope?.launch {
                viewModel?.logout()
                payWallFragment.dismiss(true)
            }
        }
    }

    /**
     * A null view never reaches the callback. A view without a parent is handed over at once; one
     * that still has a parent is logged as an error, detached, and handed over in a later
     * main-thread coroutine instead of within this call.
     */
    private fun removeViewFromParent(view: View?, after: (view: View) -> Unit) {
        if (view == null) {
            return
        }

        val parent = view.parent
        if (parent == null) {
            after(view)
            return
        }

        val message =
            "The view provided already has a parent attached to context ${view.context}, current context: $context"
        val exception = IllegalStateException(message)

        Tolbaaken.log(
            logLevel = TolbaakenLogLevel.Error,
            throwable = exception
        ) { message }

        (parent as? ViewGroup)?.removeView(view)
        CoroutineScope(Dispatchers.Main).launch {
            // Runs the callback asynchronously on the main thread
            after(view)
        }
    }

    /**
     * AppFeatureProvider picks the live or edition variant for the current context; the info
     * screen class below is chosen the same way.
     */
    private fun getSubscriptionActivityClass(): Class<out SubscriptionActivity> = AppFeatureProvider.resolve(context)
        .conditional(
            liveApp = LiveSubscriptionActivity::class.java,
            editionsApp = EditionSubscriptionActivity::class.java
        )

    private fun getSubscriptionInfoActivityClass(): Class<out SubscriptionInfoActivity> =
        AppFeatureProvider.resolve(context)
            .conditional(
                liveApp = LiveSubscriptionInfoActivity::class.java,
                editionsApp = EditionSubscriptionInfoActivity::class.java
            )

    /**
     * Only a BottomSheetDialog is changed: its peek height is set to the full screen height, so
     * the sheet opens at full height. The !! throws if the sheet container is missing.
     */
    fun onCreateDialog(superDialog: Dialog): Dialog {
        val dialog = superDialog
        dialog.setOnShowListener { di ->
            if (di is BottomSheetDialog) {
                val bottomSheet: View = di.findViewById<View>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
        return dialog
    }

    /**
     * When the fragment is embedded rather than shown as a dialog, the shared paywall layout is
     * used instead of layoutForDialog.
     */
    fun onCreateView(payWallFragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View? {
        val layout = if (payWallFragment is DialogFragment && payWallFragment.showsDialog) {
            layoutForDialog
        } else {
            R.layout.temptation_fragment_paywall_layout
        }
        return inflater.inflate(layout, container, false)
    }

    /**
     * The inflated layout must contain paywall_content, otherwise this throws. Both collectors are
     * started before init is called; Loading states are skipped and only Data states replace the
     * shown view.
     */
    fun onViewCreated(payWallFragment: Fragment, view: View) {
        contentView = view.findViewById<ViewGroup>(R.id.paywall_content)
            ?: throw IllegalStateException("Could not find target view")

        viewModel?.apply {
            launch {
                viewState.collect { viewState ->
                    if (viewState is MarketingPositionViewState.Loading) {
                        return@collect
                    }

                    if (viewState is MarketingPositionViewState.Data) {
                        updateView(viewState.payWall)
                    }
                }
            }

            launch {
                payWallActionState.collect { payWallActionState ->
                    when (payWallActionState) {
                        MarketingPositionActionState.None -> {
                            // No op
                        }

                        is MarketingPositionActionState.Action -> {
                            // Every emitted action is dispatched; None does nothing.
                            onPayWallAction(payWallFragment, payWallActionState.action)
                        }
                    }
                }
            }

            init(rawResponse, isEditionContent, positionType)
        }
    }

    /**
     * Empties the container so the paywall view loses its parent and can be attached to a later
     * container.
     */
    fun onDestroyView() {
        contentView.removeAllViews()
    }

    /**
     * Kept in payWallView, then added to contentView as its only child once it has no parent.
     */
    internal fun updateView(payWallView: View) {
        this.payWallView = payWallView

        removeViewFromParent(payWallView) {
            contentView.removeAllViews()
            contentView.addView(payWallView)
        }
    }

    /**
     * Resuming, for example after returning from a started activity, gives the view model a chance
     * to request the login flow.
     */
    fun onResume(payWallFragment: Fragment) {
        payWallFragment.checkForNextStep()
    }

    private fun Fragment.checkForNextStep() {
        viewModel?.let { handleNext(this, it.nextStep()) }
    }

    /**
     * True only for RESULT_OK with a known request code: RESULT_OK with 1003 returns true and does
     * nothing else, RESULT_OK with 1001 also runs onSubscribeCompleted, and a cancelled 1001
     * returns false.
     */
    fun onActivityResult(payWallFragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && when (requestCode) {
            REQUEST_CODE_SUBSCRIBE -> {
                payWallFragment.onSubscribeCompleted(data)
                true
            }

            REQUEST_CODE_SUBSCRIPTION_INFO -> {
                true
            }

            else -> false
        }

    /**
     * When isOkResult does not hold, nothing happens. The next step runs here only when the
     * fragment is at least STARTED; otherwise the step is checked again in onResume.
     */
    private fun Fragment.onSubscribeCompleted(intent: Intent?) {
        val isUserLoggedIn = SubscriptionActivity.isOkResult(intent)

        if (isUserLoggedIn) {
            viewModel?.markSubscribeCompleted()

            viewModel?.takeIf { lifecycle.isAtLeastStarted() }?.let { handleNext(this, it.nextStep()) }
        }
    }

    /**
     * The dialog is closed only when the fragment shows as a dialog, but afterDismiss is invoked
     * in both cases.
     */
    private fun Fragment.dismiss(wasDismissEvent: Boolean) {
        if (this is DialogFragment && showsDialog) {
            dismiss()
        }
        afterDismiss(wasDismissEvent)
    }

    private fun Lifecycle.isAtLeastStarted(): Boolean = this.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The false flag is passed unchanged to the login screen's intent factory.
     */
    private fun startLoginFlow(payWallFragment: Fragment) {
        payWallFragment.startActivity(
            OnboardingLoginInformationActivity.createIntent(payWallFragment.requireContext(), false)
        )
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing PhoneMainActivity to the front, clearing
     * activities above it, rather than stacking a new copy; a null editionId still builds an
     * Edition deeplink.
     */
    private fun createEomIntent(context: Context, editionId: String?) =
        DeeplinkLocation.createIntentWithDeeplink(
            context,
            PhoneMainActivity::class,
            Deeplink.Edition(editionId),
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )

    private fun handleInternalNavigation(payWallFragment: Fragment, url: String?) {
        if (url == null) {
            return
        }
        val uri = Uri.parse(url)

        if (uri.scheme != DEFAULT_SCHEME) {
            return
        }

        val host = uri.host
        val path = uri.pathSegments?.firstOrNull()

        if (host == AUTHORITY_EDITION) {
            payWallFragment.dismiss(false)
            payWallFragment.startActivity(createEomIntent(payWallFragment.requireContext(), path))
        } else if (host == AUTHORITY_MENU) {
            if (path == AUTHORITY_NOTIFICATIONS) {
                PushSettingsPreferenceFragment().apply {
                    setPushSettingsLocation(PushSettingsLocation.Temptation)
                }.show(payWallFragment.parentFragmentManager, null)
            }
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult; they must stay distinct from each other.
         */
        private const val REQUEST_CODE_SUBSCRIBE = 1001
        private const val REQUEST_CODE_SUBSCRIPTION_INFO = 1003
        /**
         * The scheme, hosts and first path segment recognised by handleInternalNavigation.
         */
        private const val DEFAULT_SCHEME = "applink"
        private const val AUTHORITY_EDITION = "edition"
        private const val AUTHORITY_MENU = "menu"
        private const val AUTHORITY_NOTIFICATIONS = "notifications"
    }
}
