package nl.pellatix.edition.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.lorrefen.gdpr_cmplibrary.GDPRConsentLib
import com.lorrefen.gdpr_cmplibrary.GDPRUserConsent
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository
import nl.pellatix.edition.domain.analytics.PrivacyWallIntegrationTCF2
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.setConcreteInstance
import nl.pellatix.edition.ui.privacywall.ConsentClient
import nl.pellatix.edition.ui.privacywall.ConsentResult

/**
 * Implements ConsentClient by building a new GDPRConsentLib for each request, configured from
 * resource values and the repository's authId, with every library callback routed through the
 * activity's lifecycle.
 */
internal class LifecycleAwareConsentClient(
    val activity: FragmentActivity,
    private val consentConfigurationRepository: ConsentConfigurationRepository
) : ConsentClient {

    /**
     * Serves as the default UI-ready handler when a lib is built, so reassigning it only affects
     * libs built afterwards.
     */
    override var onConsentUiReadyCallback: (View) -> Unit = {}

    override var onConsentUiFinishedCallback: (View) -> Unit = {}

    /**
     * Read once at construction, so the activity's resources must already be usable when this
     * client is created.
     */
    private val accountId: Int =
        activity.resources.getInteger(R.integer.privacy_wall_account_id)
    private val propertyName: String =
        activity.getString(R.string.privacy_wall_property_name)
    private val propertyId: Int =
        activity.resources.getInteger(R.integer.privacy_wall_property_id)
    private val pmId: String = activity.getString(R.string.privacy_wall_pm_id)

    /**
     * Returns a wrapper that hands each invocation to postToMainState instead of running the
     * callback directly where the consent lib calls it.
     */
    private fun <T> ((T) -> Unit).makeActivityAware(): (T) -> Unit {
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "Make activity aware: $this", null, TolbaakenLogLevel.Debug)
        }
        return { activity.postToMainState(this, it) }
    }

    private fun <T> (FragmentActivity).postToMainState(function: (T) -> Unit, t: T) {
        Tolbaaken.logger?.let {
            Tolbaaken.log(
                it,
                null,
                "Posting result to Main state: ${lifecycle.currentState}",
                null,
                TolbaakenLogLevel.Debug
            )
        }
        // Main.immediate runs the launch body at once when already on the main thread, rather than
        // queuing it.
        val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)
        coroutineScope.launch {
            // Suspends until the activity is at least resumed, so a result that arrives while it
            // is paused or stopped is held until it resumes; if the lifecycle is destroyed first,
            // the block does not run.
            lifecycle.whenResumed {
                function.invoke(t)
            }
        }
    }

    /**
     * Both outcomes become a ConsentResult, with the error carrying the exception; the UI-ready
     * and UI-finished callbacks are the current property values.
     */
    override fun checkConsentUpdated(onComplete: (ConsentResult) -> Unit) {
        return buildLifeCycleAwareConsentLib(
            { error -> onComplete(ConsentResult.error(error)) },
            { onComplete(ConsentResult.success()) }
        ).run()
    }

    /**
     * Same mapping as checkConsentUpdated, but the lib is started with showPm instead of run.
     */
    override fun showConsentUi(onComplete: (ConsentResult) -> Unit) {
        return buildLifeCycleAwareConsentLib(
            { error -> onComplete(ConsentResult.error(error)) },
            { onComplete(ConsentResult.success()) }
        ).showPm()
    }

    override suspend fun awaitSdkReady() {
        // Resumes on the first callback of the consent lib (error, consent ready,
        // consent UI ready or finished); it does not wait for the user to agree
        return suspendCancellableCoroutine { continuation ->
            val hasCompleted = Ref.BooleanRef()

            // Up to four callbacks can fire for one lib, but a continuation may be resumed only
            // once, so the flag turns every call after the first into a no-op; all calls arrive on
            // the main thread through postToMainState.
            fun complete() {
                if (!hasCompleted.element) {
                    hasCompleted.element = true
                    continuation.resume(Unit)
                }
            }

            // Passing complete() for all four slots replaces the default UI callbacks, so the
            // stored onConsentUi callbacks are not invoked while awaiting.
            buildLifeCycleAwareConsentLib(
                { complete() },
                { complete() },
                { complete() },
                { complete() }
            ).run()
        }
    }

    /**
     * The defaults take the callback properties' values at the moment this is called.
     */
    private fun buildLifeCycleAwareConsentLib(
        onError: (Exception) -> Unit,
        onConsentReady: () -> Unit,
        onConsentUiReady: (View) -> Unit = onConsentUiReadyCallback,
        onConsentUiFinished: (View) -> Unit = onConsentUiFinishedCallback
    ): GDPRConsentLib {
        val resourceProvider =
            AndroidResourceProvider.getInstance(activity)
        // Publishes the consent as the activity's concrete PrivacyWallIntegration before calling
        // onConsentReady, so the new integration is already in place when the caller is notified.
        val readyHandler: (GDPRUserConsent) -> Unit = { consent ->
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "ready!", null, TolbaakenLogLevel.Debug)
            }
            val uuid = consent.uuid
            PrivacyWallIntegration.setConcreteInstance(
                activity,
                PrivacyWallIntegrationTCF2(resourceProvider, consent, uuid)
            )
            onConsentReady()
        }
        val consentLib = GDPRConsentLib.newBuilder(
            accountId, propertyName, propertyId, pmId, activity
        ).apply {
            setShouldCleanConsentOnError(false)
            setOnError(onError.makeActivityAware())
            setOnConsentReady(readyHandler.makeActivityAware())
            // authId is read from the repository on each build, so a changed value applies to the
            // next lib built.
            setAuthId(consentConfigurationRepository.authId)
            setOnConsentUIReady(onConsentUiReady.makeActivityAware())
            setOnConsentUIFinished(onConsentUiFinished.makeActivityAware())
        }.build()

        return consentLib
    }
}
