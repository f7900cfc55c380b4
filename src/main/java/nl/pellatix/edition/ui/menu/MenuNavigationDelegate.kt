/*
 * Turns a clicked service-menu item into navigation. onItemClick calls the optional callback,
 * drops non-service and disabled items, and then switches on the item type: to a router
 * destination, to a started activity, or to the feedback form. Only the profile item decides
 * later, inside a lifecycle-scoped coroutine that checks login and the e-mail address. Every
 * router call uses the stored activity.
 */
package nl.pellatix.edition.ui.menu

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.pellatix.common.AppFeature
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity
import nl.pellatix.edition.viewmodel.menu.ServiceMenuListItem

/**
 * Carries out the action of a service-menu item from the given activity: most items lead to a
 * router destination or to a web page with the item's url; the others open their own screen.
 * Every click is first handed to [onItemClicked], which handles logout and tracking.
 */
class MenuNavigationDelegate(
    private val activity: FragmentActivity,
    private val router: Router,
    private val appFeature: AppFeature,
    private val currentEditionId: String,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val isPreProductionEnabled: Boolean,
    private val validateEmailUseCase: GetUserEmailAddressUseCase,
    configProvider: ConfigProvider,
    private val onItemClicked: ((listItem: ServiceMenuListItem) -> Unit)?,
) {

    /**
     * Headers and disabled items also reach the callback, because it runs before the filters
     * below.
     */
    fun onItemClick(item: ServiceMenuListItem) {
        onItemClicked?.invoke(item)
        val serviceItem = item as? ServiceMenuListItem.ServiceItem ?: return
        // A disabled item stops here after the callback has seen it.
        if (!serviceItem.isEnabled) return
        // Any type not listed falls to the last branch, which opens the item's url as a web page
        // titled with the item's title. Without a url, nothing happens.
        when (serviceItem.type) {
            // The login state is read at click time and passed along with the destination.
            ServiceMenuItemType.LOG_IN ->
                navigateTo(Router.Destination.Login(onboardingFlow = false, isLoggedIn = isLoggedInUseCase()))
            // Logout runs in the menu's view model through onItemClicked.
            ServiceMenuItemType.LOG_OUT, ServiceMenuItemType.APP_VERSION, ServiceMenuItemType.SUBMENU,
            ServiceMenuItemType.GOAL_ALERT, ServiceMenuItemType.UNKNOWN -> Unit
            ServiceMenuItemType.PROFILE -> openProfile(serviceItem)
            ServiceMenuItemType.DARKMODE_SETTINGS -> startActivity(DarkModeSettingsActivity::class.java)
            ServiceMenuItemType.AUTO_DOWNLOAD, ServiceMenuItemType.LARGE_FILE_DOWNLOADING_PREFERENCES ->
                startActivity(LargeFileDownloadingPreferencesActivity::class.java)
            ServiceMenuItemType.COOKIE_SETTINGS -> startActivity(MenuPrivacyWallActivity::class.java)
            // A missing extra becomes an empty form id. The horizontal slide is passed only in the
            // Live app, and null everywhere else.
            ServiceMenuItemType.FEEDBACK -> FeedbackActivity.openFeedbackForm(
                activity = activity,
                title = serviceItem.title,
                formId = serviceItem.extra.orEmpty(),
                activityAnimation = ActivityAnimation.Horizontal.takeIf { appFeature == AppFeature.Live },
            )
            ServiceMenuItemType.PUSH_SETTINGS -> navigateTo(Router.Destination.PushSettings)
            ServiceMenuItemType.SEARCH -> navigateTo(Router.Destination.Search)
            ServiceMenuItemType.SECTIONS -> navigateTo(Router.Destination.Sections)
            // An empty current id becomes null: "" gives Edition(null), while "e1" gives
            // Edition("e1").
            ServiceMenuItemType.ARCHIVE, ServiceMenuItemType.DIGITAL_MAGAZINE ->
                navigateTo(Router.Destination.Edition(currentEditionId.ifEmpty { null }))
            // Puzzles open as a deeplink with the domain whitelist turned off; without a url,
            // nothing happens.
            ServiceMenuItemType.PUZZLES -> serviceItem.url?.let {
                navigateTo(Router.Destination.Deeplink(it, restrictToWhitelistedDomains = false))
            }
            else -> serviceItem.url?.let { navigateTo(Router.Destination.Url(it, serviceItem.title)) }
        }
    }

    /**
     * The account pages: the in-app "my environment" when it is enabled and the reader is logged
     * in with a known e-mail address, else the item's web page.
     */
    private fun openProfile(item: ServiceMenuListItem.ServiceItem) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the checks finish.
        activity.lifecycleScope.launch {
            // A null or blank address counts as no account, even for a reader who is logged in.
            val hasAccount = isLoggedInUseCase() && !validateEmailUseCase().isNullOrBlank()
            // Without the pre-production flag, the web page is used even when the reader has an
            // account.
            if (isPreProductionEnabled && hasAccount) {
                navigateTo(Router.Destination.MyEnvironment(item.title))
            } else {
                // If the item has no url, this branch does nothing.
                item.url?.let { navigateTo(Router.Destination.Url(it, item.title)) }
            }
        }
    }

    private fun navigateTo(destination: Router.Destination) = router.navigateTo(activity, destination)

    private fun startActivity(activityClass: Class<*>) {
        // An explicit intent with no extras or flags.
        activity.startActivity(Intent(activity, activityClass))
    }
}
