/*
 * Prepares the launcher screen's startup by checking Google Play services, handling an incoming
 * deeplink, tracking referrer and campaign analytics, and applying launch configuration from the
 * launcher parameters. The screen supplies the activity, context and callbacks, and each step
 * reports back through a callback rather than returning a value. Host changes clear the default
 * shared preferences and signal that a restart is needed. Referrer tracking is passed to the
 * deeplink handler, which calls it back once a referrer has been retrieved.
 */
package nl.pellatix.edition.viewmodel.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.google.android.gms.common.ConnectionResult.SUCCESS
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.extensions.DarkModeConfig
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.featuretoggle.isFeatureToggled
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.navigation.StartActivityProvider
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.repositories.push.OnboardingRepository
import nl.pellatix.edition.ui.launcher.LauncherParams
import nl.pellatix.edition.ui.shared.reactcomponent.util.AppLaunchWatcher
import nl.pellatix.edition.viewmodel.onboarding.OnboardingFlowConfigLogic
import nl.pellatix.edition.viewmodel.onboarding.OnboardingStep
import nl.pellatix.network.httpnetwork.ApiHostRepo
import unnamed.deeplinkEventForSnowplow
import unnamed.newDeeplinkReferrerEvent
import unnamed.newDpgCampaignDeeplinkEvent

@HiltViewModel
class LauncherViewModel @Inject constructor(
  private val onboardingRepository: OnboardingRepository,
  private val analyticsDispatcher: AnalyticsDispatcher,
  private val onboardingFlowConfigLogic: OnboardingFlowConfigLogic,
  private val apiHostRepo: ApiHostRepo,
  private val pushTokenRepository: PushTokenRepository,
  private val deeplinkHandler: DeeplinkHandler,
  private val deeplinkDestinationConverter: DeeplinkDestinationConverter,
) : ViewModel() {

  /**
   * Initialize deeplink tracking, tracking the referrer when one is found.
   * Passes [onHandled] on to be called with the intent and deeplink data.
   *
   * @param activity The app activity
   * @param onHandled Callback with the intent and deeplink data
   */
  fun handleDeeplink(activity: AppCompatActivity, onHandled: (intent: Intent?, link: Uri?) -> Unit) {
    // The start activity class is resolved before the handler runs, so the handler receives it as
    // the target for the deeplink.
    val startActivityClass = StartActivityProvider.getStartActivityClass(activity)

    // The activity is wrapped in a weak reference so that the handler does not keep it strongly
    // reachable.
    deeplinkHandler.processOnStartDeeplinkPreActions(
      activity = WeakReference(activity),
      targetActivityClass = startActivityClass,
      intent = activity.intent,
      onReferrerRetrieved = ::trackDeeplinkReferrer,
      onHandled = onHandled,
    )
  }

  /**
   * Calls onContinue exactly once per path: directly when services are fine, unresolvable or no
   * dialog can be built, and otherwise from the dialog's cancel listener.
   */
  fun checkGooglePlayServicesOk(activity: Activity, onContinue: () -> Unit) {
    val googleAPIInstance = GoogleApiAvailability.getInstance()
    val googlePlayServicesStatus = googleAPIInstance.isGooglePlayServicesAvailable(activity)

    // Only errors the user can resolve produce a dialog; an unresolvable error falls through and
    // the launch simply continues.
    val isErrorDueToOldPlayServicesVersion =
      (googlePlayServicesStatus != SUCCESS) && googleAPIInstance
        .isUserResolvableError(googlePlayServicesStatus)
    if (isErrorDueToOldPlayServicesVersion) {
      googleAPIInstance
        .getErrorDialog(activity, googlePlayServicesStatus, PLAY_SERVICES_RESOLUTION_REQUEST) {
          onContinue()
        }
        ?.let { dialog ->
          dialog.show()
          // Returning here keeps the trailing onContinue from firing while the dialog is still on
          // screen.
          return
        }
    }
    // This runs only when no error dialog was shown.
    onContinue()
  }

  /**
   * Setup the ReactNative app launch watcher to track app launch time.
   * Sets up in-app messaging.
   */
  fun setup() {
    AppLaunchWatcher.appLaunchStarted()

    // Messages stay suppressed unless the feature toggle is on and onboarding has already been
    // shown; either condition failing suppresses them.
    FirebaseInAppMessaging.getInstance().setMessagesSuppressed(
      !isFeatureToggled("enable_iam_messaging") || !isOnboardingShown(),
    )
  }

  /**
   * Only http or https referrers are tracked; app or other schemes produce no events at all.
   */
  fun trackDeeplinkReferrer(referrer: Uri, deeplink: Uri?) {
    if (isWebReferrer(referrer)) {
      deeplink?.let { safeDeeplink ->
        analyticsDispatcher.deeplinkEventForSnowplow(
          safeDeeplink.toString(),
          referrer.toString(),
        )
      }

      // Entries whose value is null, such as a referrer without an authority, are dropped before
      // the event is sent.
      analyticsDispatcher.newDeeplinkReferrerEvent(
        buildMap {
          put("authority", referrer.authority)
          referrer.chunkReferrer(this)
        }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
      )
    }
  }

  fun handleConfigurationOptionsFromIntent(
    context: Context,
    launcherParams: LauncherParams,
    onRestartNeeded: (Boolean) -> Unit,
  ) {
    launch {
      var restartNeeded = false
      // Preferences are cleared before the new hosts are written, so the new host values are not
      // wiped by the clear.
      if (launcherParams.shouldChangeHost(apiHostRepo)) {
        Tolbaaken.debug { "Change HOST config" }
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        settings.edit {
          clear()
        }
        launcherParams.updateNewHosts(apiHostRepo)
        restartNeeded = true
      }

      // The callback stores the push token only when the launcher parameters decide it has
      // changed.
      launcherParams.handlePushTokenChange { pushToken ->
        pushTokenRepository.setPushToken(pushToken)
      }

      launcherParams.updateLaunchFeatureToggles()

      // Blocks for a second before signalling whether a restart is needed.
      runBlocking(Dispatchers.IO) {
        delay(timeMillis = 1000)
      }
      // restartNeeded is true only when the host changed in this call; token and feature-toggle
      // updates alone never request a restart.
      onRestartNeeded(restartNeeded)
    }
  }

  /**
   * Sets a shared override flag and forces night mode for the whole app, not only for this screen.
   */
  fun forceDarkMode() {
    DarkModeConfig.darkModeOverride = true
    AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
  }

  fun trackDpgDeeplinkParameters(uri: Uri?) {
    if (uri == null) return
    // URIs that do not convert to a known deeplink are not tracked, even if they carry campaign
    // parameters.
    if (deeplinkDestinationConverter.toDeeplink(uri) is Deeplink.Undefined) return

    // Example: ?dpg_source=mail&foo=1 gives {dpg_source=mail}. With no dpg_ keys the map becomes
    // null and the method returns without sending an event.
    val dpgParams = uri.queryParameterNames.associateWith { key ->
      uri.getQueryParameter(key)
    }.filter {
      DpgDeeplinkCampaignParameters.isValidParameter(it.key)
    }.ifEmpty { null } ?: return

    analyticsDispatcher.newDpgCampaignDeeplinkEvent(dpgParams)
  }

  companion object {
    /**
     * This is the request code passed with the Play services error dialog.
     */
    const val PLAY_SERVICES_RESOLUTION_REQUEST = 1001

    private object DpgDeeplinkCampaignParameters {
      private val allParameters = listOf(
        "dpg_medium",
        "dpg_source",
        "dpg_content",
        "dpg_term",
        "dpg_campaign",
      )

      /**
       * The match is exact and case-sensitive, so "DPG_SOURCE" is not accepted.
       */
      fun isValidParameter(param: String): Boolean = param in allParameters
    }
  }

  fun isOnboardingShown(): Boolean = onboardingRepository.isOnboardingShown()
  fun onboardingStep(): OnboardingStep = onboardingFlowConfigLogic.firstStep

  // Splits the referrer into parts of at most 96 characters.
  private fun Uri.chunkReferrer(params: MutableMap<String, String?>) {
    // Example: a 200-character referrer yields chunks of 96, 96 and 8 characters, stored as
    // referrer, referrerPart_0 and referrerPart_1.
    this.toString().chunked(96).forEachIndexed { index, value ->
      val suffix = if (index == 0) {
        ""
      } else {
        "Part_${index - 1}"
      }
      params["referrer$suffix"] = value
    }
  }

  /**
   * The comparison is case-sensitive, so a scheme such as "HTTPS" does not count as a web
   * referrer.
   */
  private fun isWebReferrer(referrer: Uri): Boolean =
    referrer.scheme == "http" || referrer.scheme == "https"
}
