/*
 * Builds menu navigation delegates for an activity and an edition. The injected router, config
 * provider and identity use cases are shared by every delegate it creates. The activity, edition
 * id and optional click callback are supplied on each call.
 */
package nl.pellatix.edition.di

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import nl.pellatix.common.AppFeature
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.menu.MenuNavigationDelegate
import nl.pellatix.edition.viewmodel.menu.ServiceMenuListItem
import nl.pellatix.ui.AppFeatureProvider

class NavigationRouterProvider @Inject constructor(
    private val router: Router,
    private val configProvider: ConfigProvider,
    private val getUserEmailAddressUseCase: GetUserEmailAddressUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
) {

    /**
     * Creates a [MenuNavigationDelegate] based on the provided activity.
     * The activity is used to resolve the [AppFeature].
     *
     * @param activity The [FragmentActivity] context from which the navigation delegate is created.
     * @param currentEditionId Edition id
     */
    fun provide(
        activity: FragmentActivity,
        currentEditionId: String,
        onItemClicked: ((listItem: ServiceMenuListItem) -> Unit)?,
    ): MenuNavigationDelegate {
        // The feature is resolved from the activity on each call rather than injected, so
        // delegates for different activities can get different features.
        val appFeature = AppFeatureProvider.resolve(activity)
        // The pre-production flag is read from config once, when this delegate is made. The
        // email-address use case is passed as validateEmailUseCase.
        return MenuNavigationDelegate(
            activity = activity,
            router = router,
            appFeature = appFeature,
            currentEditionId = currentEditionId,
            isLoggedInUseCase = isLoggedInUseCase,
            isPreProductionEnabled = configProvider.myEnvironment.enabled,
            validateEmailUseCase = getUserEmailAddressUseCase,
            configProvider = configProvider,
            onItemClicked = onItemClicked,
        )
    }
}
