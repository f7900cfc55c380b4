/*
 * Backs the onboarding login-information screen. It listens to the authentication flow helper and
 * pushes each login state change into loginLiveData. It also stores the SSO session check in a
 * state flow, and forwards step lookup, login start, analytics and the skip-button config. The
 * observer is added in init and removed in onCleared, so the helper holds this view model only
 * while it is alive.
 */
package nl.pellatix.edition.viewmodel.onboarding

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.pellatix.config.core.data.provider.isDisabledOnboardingSkipButton
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.viewmodel.ViewModelLiveData
import nl.pellatix.config.core.data.provider.ConfigManager
import unnamed.newPreLoginSkipButtonClick
import unnamed.newPreLoginUnderstandButtonClick

@HiltViewModel
class OnboardingLoginInformationViewModel @Inject constructor(
    val authenticationFlowHelper: AuthenticationFlowHelper,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val onboardingFlowConfigLogic: OnboardingFlowConfigLogic,
    private val analyticsStateRepository: AnalyticsStateRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val trackingManager: TrackingManager,
    private val configManager: ConfigManager,
) : ViewModel() {

    val loginLiveData = ViewModelLiveData<Boolean>()
    /**
     * Null until checkSsoSession has stored the helper's answer.
     */
    private val _isSsoSessionFlowState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isSsoSessionFlowState = _isSsoSessionFlowState.asStateFlow()

    init {
        // Registered by bound function reference, and onCleared removes an equal reference, so the
        // helper drops this view model.
        authenticationFlowHelper.addObserver(::authorizationRepositoryObserver)
    }

    override fun onCleared() {
        authenticationFlowHelper.removeObserver(::authorizationRepositoryObserver)
    }

    /**
     * Called by the helper on each authentication change; it reads the current login state fresh
     * from the use case.
     */
    internal fun authorizationRepositoryObserver() {
        loginLiveData.setResult(RepositoryResult.ofSuccess(isLoggedInUseCase()))
    }

    fun findStep(name: String): OnboardingStep {
        // Throws NoSuchElementException if no step before the final one has this id.
        return onboardingFlowConfigLogic.getStep(name)
    }

    fun isLoggedIn(): Boolean {
        return isLoggedInUseCase()
    }

    fun startLoginFlow(activity: Activity) {
        authenticationFlowHelper.login(activity)
    }

    fun checkSsoSession(activity: FragmentActivity) {
        launch {
            _isSsoSessionFlowState.update { authenticationFlowHelper.isSsoSessionFlow(activity) }
        }
    }

    fun trackScreenShown() {
        // Switches the tracking scope to noScope first, so the screen-view event that follows is
        // recorded under that scope.
        analyticsStateRepository.switchToTrackingScope(AnalyticsScope.noScope())
        trackingManager.screenView.safeTrack(ScreenViewEvent.OnboardingLoginInfo())
    }

    fun trackSkipButtonClicked() {
        analyticsDispatcher.newPreLoginSkipButtonClick()
    }

    fun trackUnderstandButtonClicked() {
        analyticsDispatcher.newPreLoginUnderstandButtonClick()
    }

    fun isDisabledOnboardingSkipButton(): Boolean {
        // Reads the flag from ConfigManager on each call, so it reflects the current config.
        return configManager.isDisabledOnboardingSkipButton()
    }
}
