/*
 * Turns a raw templates response into a paywall view and reports what the user does with it. init
 * stores the response and the wanted paywall type, then hands the response to the repository with
 * this class as the resolve delegate. On success, the paywall whose type matches is published
 * through viewState, and this class becomes that view's action delegate. Actions therefore come
 * back through onActionEvent and are published as events on payWallActionState.
 * markSubscribeCompleted and nextStep together decide whether login should follow a finished
 * subscription.
 */
package nl.pellatix.edition.viewmodel.marketingposition

import androidx.lifecycle.ViewModel
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.ActionType
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.ResolveDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.utils.getPaywallType
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionActionState
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionResumeAction
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionViewState

@Deprecated("")
@HiltViewModel
class MarketingPositionViewModel @Inject constructor(
    private val marketingPositionRepository: MarketingPositionRepository,
    private val analyticsDelegate: TemptationAnalyticsDelegate,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    val router: Router
) : ViewModel(), ResolveDelegate, ActionDelegate {

    /**
     * Starts at Loading and changes only when a resolved paywall matches positionType, so an SDK
     * error or a response without a match leaves it at Loading.
     */
    private val _viewState = MutableStateFlow<MarketingPositionViewState>(MarketingPositionViewState.Loading)
    val viewState: StateFlow<MarketingPositionViewState> = _viewState.asStateFlow()
    /**
     * Each paywall action overwrites this with the newest event, and nothing here sets it back to
     * None.
     */
    private val _paywallActionState = MutableStateFlow<MarketingPositionActionState>(MarketingPositionActionState.None)
    val payWallActionState: StateFlow<MarketingPositionActionState> = _paywallActionState.asStateFlow()

    /**
     * Stays null until init runs, so isResponseReduced returns false before then.
     */
    private var responseRaw: TemplatesResponseRaw? = null
    /**
     * Stays null before init, in which case onTemptationSuccess compares each paywall's type
     * against null.
     */
    private var positionType: PayWallType? = null
    /**
     * Only markSubscribeCompleted sets this, and nothing here clears it.
     */
    private var subscribeComplete = false

    /**
     * Both fields are stored before parsing so they are already in place if the repository calls
     * success during parseRawResponse.
     */
    fun init(rawResponse: TemplatesResponseRaw, isEditionContent: Boolean, positionType: PayWallType) {
        this.responseRaw = rawResponse
        this.positionType = positionType
        marketingPositionRepository.parseRawResponse(
            resolveResponse = rawResponse,
            resolveDelegate = this,
            isEditionContent = isEditionContent
        )
    }

    /**
     * Determines and returns the next navigation step in the marketing position flow.
     *
     * Authentication is started when a subscription was completed while the user
     * is not logged in; otherwise nothing happens.
     *
     * @return A [MarketingPositionResumeAction] indicating the next step in the flow.
     */
    fun nextStep(): MarketingPositionResumeAction {
        val loggedIn = authenticationFlowHelper.isLoggedIn()
        // Auth is started only when both conditions hold, for example after a completed
        // subscription while logged out. A logged-in user, or a user who has not subscribed, gets
        // Nothing.
        val action = if (subscribeComplete && !loggedIn) {
            MarketingPositionResumeAction.StartAuth
        } else {
            MarketingPositionResumeAction.Nothing
        }
        return action
    }

    /**
     * Marks the subscription process as completed.
     * Sets the `subscribeComplete` flag to true.
     */
    fun markSubscribeCompleted() {
        subscribeComplete = true
    }

    fun isResponseReduced(): Boolean {
        // Returns false both when init has not run and when reduced is false.
        return responseRaw?.reduced == true
    }

    suspend fun logout() {
        authenticationFlowHelper.logoutNoDialog()
    }

    override fun success(resolveResponse: ResolveResponse) {
        onTemptationSuccess(resolveResponse)
    }

    private fun onTemptationSuccess(resolveResponse: ResolveResponse) {
        // Takes the first paywall whose type, computed with reducedContent, equals the type given
        // to init.
        val payWall = resolveResponse.payWalls.find { payWall ->
            payWall.getPaywallType(resolveResponse.reducedContent) == positionType
        }
        payWall?.let {
            // Both delegates are set before the view is published, so any analytics or action from
            // the view reaches this class.
            it.view.analyticsDelegate = analyticsDelegate
            it.view.actionDelegate = this
            _viewState.value = MarketingPositionViewState.Data(it.view)
        }
    }

    override fun onActionEvent(action: Action) {
        onPayWallAction(action)
    }

    private fun onPayWallAction(action: Action) {
        // Types not listed, for example an unlisted link action, fall through to opening
        // action.url in a web view.
        val event = when (action.type) {
            ActionType.login -> MarketingPositionAction.Authenticate
            ActionType.logout -> MarketingPositionAction.Logout
            ActionType.dismiss -> MarketingPositionAction.Dismiss
            ActionType.linkSubscription -> MarketingPositionAction.ShowSubscriptionInfo
            ActionType.startSubscription -> MarketingPositionAction.Subscribe(action.url)
            ActionType.navigate -> MarketingPositionAction.InAppNavigation(action.url)
            else -> MarketingPositionAction.ShowWebView(action.url)
        }
        _paywallActionState.value = MarketingPositionActionState.Action(event)
    }

    override fun error(sdkErrorType: SdkErrorType, error: Exception) {
        // SDK errors are ignored
    }
}
