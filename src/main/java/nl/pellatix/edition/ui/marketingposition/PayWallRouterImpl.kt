/*
 * Turns each PayWallRouter.Destination sent from a paywall screen into an Android action.
 * Depending on the destination, it finishes the activity, starts a subscription activity, hands
 * off to Router for login, deeplinks, podcasts and web URLs, to TemptationRouter for another
 * paywall, or to AuthenticationFlowHelper for logout. For the two subscription screens, the helper
 * functions pick a Live or Edition activity class from appFeatureProvider.appFeature, so one
 * implementation serves both app variants.
 */
package nl.pellatix.edition.ui.marketingposition

import android.app.Activity
import android.content.Intent

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.TemptationRouter
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.temptation.presentation.ui.EditionSubscriptionInfoActivity
import nl.pellatix.edition.temptation.presentation.ui.LiveSubscriptionInfoActivity
import nl.pellatix.edition.temptation.presentation.ui.SubscriptionInfoActivity
import nl.pellatix.edition.ui.OnActivityResultHandler
import nl.pellatix.edition.ui.subscription.EditionSubscriptionActivity
import nl.pellatix.edition.ui.subscription.LiveSubscriptionActivity
import nl.pellatix.edition.ui.subscription.SubscriptionActivity
import nl.pellatix.ui.AppFeatureProvider

class PayWallRouterImpl @Inject constructor(
    private val router: Router,
    private val temptationRouter: TemptationRouter,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val appFeatureProvider: AppFeatureProvider,
    private val isLoggedInUseCase: IsLoggedInUseCase,
) : PayWallRouter {

    override suspend fun navigateTo(activity: Activity, event: PayWallRouter.Destination) {
        when (event) {
            PayWallRouter.Destination.Dismiss -> {
                // Closes the paywall's own activity; nothing else is started.
                activity.finish()
            }

            PayWallRouter.Destination.LinkSubscription -> {
                // The intent carries no extras, only the class chosen for the current app feature.
                activity.startActivity(Intent(activity, getSubscriptionInfoActivity()))
            }

            // The logged-in state is read when this destination is handled and passed to Router
            // with onboardingFlow set to false.
            PayWallRouter.Destination.Login -> {
                router.navigateTo(
                    activity,
                    Router.Destination.Login(
                        onboardingFlow = false,
                        isLoggedIn = isLoggedInUseCase.invoke(),
                    )
                )
            }

            is PayWallRouter.Destination.Navigate -> {
                // A null url does nothing, and the paywall stays open.
                event.url?.let {
                    router.navigateTo(activity, Router.Destination.Deeplink(it, false))
                }
            }

            is PayWallRouter.Destination.Podcast -> router.navigateTo(activity, Router.Destination.Podcast(event.podcastId))

            is PayWallRouter.Destination.PayWall -> {
                // Passes a null resultIntent, so the paywall activity gets no result intent from
                // here.
                temptationRouter.processTemptationPosition(
                    activity = activity,
                    payWallBehavior = PayWallBehavior.ofExternalActivity(
                        context = activity,
                        resultIntent = null,
                        startActivity = {
                            if (activity is OnActivityResultHandler) {
                                // If the activity implements OnActivityResultHandler, the paywall
                                // starts through its resultLauncher so that the activity receives
                                // the result; otherwise a plain startActivity is used and no
                                // result comes back.
                                activity.resultLauncher.launch(it)
                            } else {
                                activity.startActivity(it)
                            }
                        }
                    ),
                    temptationResponse = event.position,
                )
            }

            PayWallRouter.Destination.Logout -> {
                // Only logs out; the current activity is neither finished nor navigated away from.
                authenticationFlowHelper.logoutNoDialog()
            }

            is PayWallRouter.Destination.Subscribe -> {
                // The event's url is passed to the subscription activity as the proposition.
                activity.startActivity(
                    SubscriptionActivity.createIntent(
                        clazz = getSubscriptionActivity(),
                        context = activity,
                        proposition = event.url,
                    )
                )
            }

            is PayWallRouter.Destination.WebView ->
                event.url?.let { router.navigateTo(activity, Router.Destination.Url(it)) }
        }
    }

    /**
     * conditional picks one of two classes based on the app feature; both are
     * SubscriptionInfoActivity subtypes, so either can be started with the same plain intent.
     */
    private fun getSubscriptionInfoActivity(): Class<out SubscriptionInfoActivity> =
        appFeatureProvider.appFeature.conditional(
            LiveSubscriptionInfoActivity::class.java,
            EditionSubscriptionInfoActivity::class.java,
        )

    /**
     * Chooses in the same way between the Live and Edition subscription activities, both
     * SubscriptionActivity subtypes, which createIntent then receives as clazz.
     */
    private fun getSubscriptionActivity(): Class<out SubscriptionActivity> =
        appFeatureProvider.appFeature.conditional(
            LiveSubscriptionActivity::class.java,
            EditionSubscriptionActivity::class.java,
        )

}
