/*
 * Acts as the view model behind a container screen with a bottom bar. Each UI request is forwarded
 * to an injected collaborator: the bottom bar use cases supply and select tabs, the deeplink
 * handler navigates, the analytics dispatcher records tab openings, and the onboarding repository
 * gates a one-time completion event. It holds no state of its own, so its methods can be called in
 * any order.
 */
package nl.pellatix.edition.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.edition.component.web.WebContentIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.bottombar.GetBottomBarItemsUseCase
import nl.pellatix.edition.domain.bottombar.SelectBottomBarTabUseCase
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.repositories.BottomBarSelection
import nl.pellatix.edition.repositories.push.OnboardingRepository
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem
import unnamed.newOnboardingFinishedEvent

@HiltViewModel
class LiveContainerViewModel @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val deeplinkHandler: DeeplinkHandler,
    private val onboardingRepo: OnboardingRepository,
    private val getBottomBarItemsUseCase: GetBottomBarItemsUseCase,
    private val selectBottomBarTabUseCase: SelectBottomBarTabUseCase,
    private val webContentIntegration: WebContentIntegration
) : ViewModel() {

    /**
     * Reads the shown flag before writing it, so the finished event is sent only while onboarding
     * is not yet marked shown. Once the flag is set, later calls do nothing.
     */
    fun markOnboardingComplete() {
        if (!onboardingRepo.isOnboardingShown()) {
            analyticsDispatcher.newOnboardingFinishedEvent()
            onboardingRepo.setIsOnboardingShown(true)
        }
    }

    fun navigateToDeeplink(activity: Activity, deeplink: Deeplink) {
        deeplinkHandler.navigateToDeeplink(activity, deeplink)
    }

    fun getItems() = getBottomBarItemsUseCase.invoke()

    /**
     * Selects a tab by its position by wrapping the index in BottomBarSelection.Index. The
     * overload below selects by item type through BottomBarSelection.Type and calls the same use
     * case.
     */
    fun selectBottomTabBarItem(position: Int) = selectBottomBarTabUseCase.invoke(BottomBarSelection.Index(position))

    fun selectBottomTabBarItem(type: BottomBarItem) = selectBottomBarTabUseCase.invoke(BottomBarSelection.Type(type))

    fun trackOpenNetBinnenOpen() {
        analyticsDispatcher.trackUsabillaEvent("Net Binnen")
    }

    fun trackHomeFeedOpen() {
        analyticsDispatcher.trackUsabillaEvent("Homefeed")
    }

    fun trackSpecialsOpen() {
        analyticsDispatcher.trackUsabillaEvent("Specials")
    }

    /**
     * Starts the SSO session check inside the imported launch helper, so this method returns at
     * once and the check's result is not passed back to the caller.
     */
    fun checkSsoSession(activity: FragmentActivity) {
        launch {
            authenticationFlowHelper.isSsoSessionFlow(activity)
        }
    }

}
