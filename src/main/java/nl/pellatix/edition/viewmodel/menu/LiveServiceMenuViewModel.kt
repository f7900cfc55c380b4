/*
 * Builds the service menu list. The repository's ServiceMenu is flattened into header and service
 * rows and kept unfiltered in serviceMenuListItems. The rows are then filtered by login state and
 * dark-mode support, and the logout row gets the user's email, before the result is published
 * through serviceMenuLiveData. An observer added in init and removed in onCleared repeats that
 * filtering on each authentication change, and it fetches only while no raw rows are held.
 * postServiceMenu feeds a menu in directly, and the remaining methods handle clicks, deeplink
 * forwarding and analytics.
 */
package nl.pellatix.edition.viewmodel.menu

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import nl.pellatix.common.extensions.DarkModeConfig
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.component.navigation.extractDeeplink
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.servicemenu.ServiceMenu
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository
import nl.pellatix.edition.viewmodel.ViewModelLiveData
import unnamed.menuNavClickEvent
import unnamed.newMenuLinkEvent

/**
 * Header rows never count. filterByAuthorizationState depends on a true result implying a
 * ServiceItem, so its cast cannot fail.
 */
fun ServiceMenuListItem.isAuthorizationItem(): Boolean {
    if (this is ServiceMenuListItem.ServiceItem) {

        if (type == ServiceMenuItemType.LOG_IN || type == ServiceMenuItemType.LOG_OUT || type == ServiceMenuItemType.PROFILE) {
            return true
        }
    }
    return false
}

fun ServiceMenuListItem.isLogoutItem() = this is ServiceMenuListItem.ServiceItem && type == ServiceMenuItemType.LOG_OUT

fun ServiceMenuListItem.isPuzzlesItem() = this is ServiceMenuListItem.ServiceItem && type == ServiceMenuItemType.PUZZLES

/**
 * Each section gives a HeaderItem only when showHeader is true and its title is non-null, followed
 * by one ServiceItem per entry, in order. For example, a shown-header section with two items
 * yields three rows. isEnabled and email keep their defaults.
 */
fun mapServiceMenuToListItems(serviceMenu: ServiceMenu): List<ServiceMenuListItem> {
    return serviceMenu.sections
        .flatMap { section ->
            listOfNotNull(
                section.takeIf { it.showHeader }?.title?.let { ServiceMenuListItem.HeaderItem(it) }
            ) + section.items.map { item ->
                ServiceMenuListItem.ServiceItem(item.title, item.subtitle, item.type, item.url, item.extra, item.submenu)
            }
        }
}

@HiltViewModel
class LiveServiceMenuViewModel @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val coco: CoroutineContext,
    private val deeplinkHandler: DeeplinkHandler,
    private val getUserEmailAddressUseCase: GetUserEmailAddressUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val serviceMenuRepository: ServiceMenuRepository,
    private val trackingManager: TrackingManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The unfiltered mapped rows. Keeping them lets a login change refilter without another
     * repository call.
     */
    internal var serviceMenuListItems by mutableStateOf(listOf<ServiceMenuListItem>())
    /**
     * Receives only the filtered rows that updateList produces.
     */
    private val serviceMenuLiveData = ViewModelLiveData<List<ServiceMenuListItem>>()

    val bindingModel = serviceMenuLiveData.bindingModel
    /**
     * Read once, on first use by navigateToDeeplink. Mode NONE adds no locking, so the first read
     * is assumed to happen on one thread.
     */
    private val deeplink by lazy(LazyThreadSafetyMode.NONE) { savedStateHandle.extractDeeplink() }

    init {
        authenticationFlowHelper.addObserver(::updateLoggedInState)
    }

    /**
     * Only PushSettings deeplinks are handed to the handler. A null deeplink does nothing, and any
     * other kind is logged at debug level, and only when a logger is set.
     */
    fun navigateToDeeplink(activity: Activity)  {
        when (val deeplink = deeplink) {
            null -> Unit

            is Deeplink.StaticDeeplink.PushSettings -> deeplinkHandler.navigateToDeeplink(
                activity,
                deeplink
            )

            else ->
                Tolbaaken.logger?.let {
                    Tolbaaken.log(
                        it,
                        null,
                        "Could not match deeplink with handler in EditionServiceMenuActivity",
                        null,
                        TolbaakenLogLevel.Debug
                    )
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        authenticationFlowHelper.removeObserver(::updateLoggedInState)
    }

    /**
     * The load runs on coco through loadInViewModelScope. Both analytics events are sent without
     * waiting for its result.
     */
    fun setupServiceMenu() {
        serviceMenuLiveData.loadInViewModelScope(this, coco) {
            fetchServiceMenu()
        }
        analyticsDispatcher.menuNavClickEvent()
        analyticsDispatcher.trackUsabillaEvent("Instellingen")
    }

    /**
     * Every click reports the item's title, and only a logout row triggers an action here.
     */
    fun onServiceItemClicked(activity: AppCompatActivity, item: ServiceMenuListItem) {
        analyticsDispatcher.newMenuLinkEvent(item.title)
        when {
            item.isLogoutItem() -> launchLogout(activity)
        }
    }

    fun launchLogout(activity: Activity) {
        // Running in viewModelScope, the logout is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            authenticationFlowHelper.logout(activity)
        }
    }

    fun shouldShowPuzzleAlertWarning(item: ServiceMenuListItem) = item.isPuzzlesItem()

    /**
     * On success, the mapped menu is first stored unfiltered, and the filtered list becomes the
     * result handed to the live data.
     */
    private suspend fun fetchServiceMenu() = serviceMenuRepository.getServiceMenu().mapResultSuspend {
        serviceMenuListItems = mapServiceMenuToListItems(it)
        updateList(serviceMenuListItems)
    }

    /**
     * The order matters. The authorization filter runs first, so LOG_OUT survives only when logged
     * in. Dark-mode filtering follows, and the email is added last to whatever logout row remains.
     */
    internal suspend fun updateList(list: List<ServiceMenuListItem>): List<ServiceMenuListItem> =
        list.filterByAuthorizationState()
            .filterByDarkModeAvailable()
            .addAuthorizationInfo()

    internal fun updateLoggedInState() {
        serviceMenuLiveData.loadInViewModelScope(this, coco) {
            // An empty list means nothing has been fetched or posted yet. A menu that maps to no
            // rows also lands here and triggers a fetch again.
            if (serviceMenuListItems.isEmpty()) fetchServiceMenu()
            else RepositoryResult.ofSuccess(updateList(serviceMenuListItems))
        }
    }

    private suspend fun List<ServiceMenuListItem>.addAuthorizationInfo(): List<ServiceMenuListItem> {
        // Logged-out users get the list unchanged, without an email lookup.
        if (!isLoggedInUseCase()) return this

        val logoutItem = firstOrNull {
            it is ServiceMenuListItem.ServiceItem && it.type == ServiceMenuItemType.LOG_OUT
        } ?: return this
        val updatedLogoutItem = (logoutItem as ServiceMenuListItem.ServiceItem)
            .copy(
                email = getUserEmailAddressUseCase()
            )

        // The updated row goes back at the same index, so its position is kept. indexOf finds the
        // same row that firstOrNull chose, because any earlier equal row would also be LOG_OUT and
        // would have been chosen first.
        return toMutableList().also {
            val index = it.indexOf(logoutItem)
            it.remove(logoutItem)
            it.add(index, updatedLogoutItem)
        }
    }

    private fun List<ServiceMenuListItem>.filterByDarkModeAvailable(): List<ServiceMenuListItem> =
        filter {
            when (it) {
                is ServiceMenuListItem.ServiceItem -> when (it.type) {
                    // Kept only when dark mode is enabled in config and the device runs API 29 (Q)
                    // or newer.
                    ServiceMenuItemType.DARKMODE_SETTINGS ->
                        DarkModeConfig.isDarkModeEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

                    else -> true
                }

                else -> true
            }
        }

    private suspend fun List<ServiceMenuListItem>.filterByAuthorizationState(): List<ServiceMenuListItem> {
        // Logged in allows LOG_OUT and PROFILE, and otherwise only LOG_IN. For example, a
        // logged-out list with LOG_IN, LOG_OUT and PROFILE rows keeps just LOG_IN.
        // Non-authorization rows always pass.
        val allowedAuthorizationItems = when (isLoggedInUseCase()) {
            true -> listOf(ServiceMenuItemType.LOG_OUT, ServiceMenuItemType.PROFILE)
            else -> listOf(ServiceMenuItemType.LOG_IN)
        }

        return filter {
            when {
                it.isAuthorizationItem() -> {
                    allowedAuthorizationItems.contains(
                        (it as ServiceMenuListItem.ServiceItem).type
                    )
                }

                else -> true
            }
        }
    }

    /**
     * Replaces the raw rows, then refilters. Because the list is normally non-empty afterwards, no
     * fetch follows.
     */
    fun postServiceMenu(serviceMenu: ServiceMenu) {
        serviceMenuListItems = mapServiceMenuToListItems(serviceMenu)
        updateLoggedInState()
    }

    /**
     * Records a Menu screen view named "instellingen" through safeTrack.
     */
    fun trackServiceMenuScreenOpenEvent() =
        trackingManager.screenView.safeTrack(ScreenViewEvent.Menu("instellingen"))
}
