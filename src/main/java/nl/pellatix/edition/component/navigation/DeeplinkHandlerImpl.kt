package nl.pellatix.edition.component.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.reflect.KClass
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.model.Deeplink

internal class DeeplinkHandlerImpl @Inject constructor(
    private val deeplinkDestinationConverter: DeeplinkDestinationConverter,
    private val router: Router
) : DeeplinkHandler {

    /**
     * Process optional pre-actions via the dynamic links data and resolve the target intent through a callback.
     *
     * @param activity weak reference to the activity that should handle the dynamic link
     * @param targetActivityClass the class of type [AppCompatActivity] to which the dynamic link should be handled
     * @param intent the incoming [Intent]
     * @param onReferrerRetrieved callback that notifies the calling activity that a referrer has been retrieved
     * @param onHandled callback function that resolves the given [Intent]; the intent is null when the activity is no longer available
     */
    override fun <T : AppCompatActivity> processOnStartDeeplinkPreActions(
        activity: WeakReference<AppCompatActivity>,
        targetActivityClass: KClass<T>,
        intent: Intent,
        onReferrerRetrieved: (referrerUri: Uri, dynamicLinkUri: Uri?) -> Unit,
        onHandled: (targetActivityIntent: Intent?, dynamicLinkUri: Uri?) -> Unit
    ) {
        // If the activity was already collected, the caller is told at once with no target intent.
        activity.get()?.let { weakActivity ->
            val nextActivityIntent = Intent(weakActivity, targetActivityClass.java)

            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(weakActivity) { pendingDynamicLinkData ->
                    val deepLink = pendingDynamicLinkData?.link ?: getUriFromIntent(intent)
                    Tolbaaken.logger?.let { Tolbaaken.log(it, null, "getDynamicLink:onSuccess$deepLink", null, TolbaakenLogLevel.Debug) }

                    extractReferrer(intent)?.let { referral -> onReferrerRetrieved(referral, deepLink) }

                    putDeeplink(nextActivityIntent, deepLink)
                    onHandled(nextActivityIntent, deepLink)
                }
                .addOnFailureListener(weakActivity) { e ->
                    Tolbaaken.logger?.let { Tolbaaken.log(it, null, "getDynamicLink:onFailure", e, TolbaakenLogLevel.Warn) }

                    // Without Play services there is no dynamic link; the intent's own link still counts.
                    val deepLink = getUriFromIntent(intent)
                    putDeeplink(nextActivityIntent, deepLink)
                    onHandled(nextActivityIntent, deepLink)
                }
                .addOnCanceledListener {
                    Tolbaaken.logger?.let { Tolbaaken.log(it, null, "getDynamicLink:onCancel", null, TolbaakenLogLevel.Debug) }

                    onHandled(nextActivityIntent, null)
                }
                .addOnCompleteListener {
                    Tolbaaken.logger?.let { Tolbaaken.log(it, null, "getDynamicLink:onComplete", null, TolbaakenLogLevel.Debug) }

                    onHandled(nextActivityIntent, null)
                }
        } ?: onHandled(null, null)
    }

    private fun putDeeplink(nextActivityIntent: Intent, deepLink: Uri?) {
        deepLink?.let {
            val deeplink = deeplinkDestinationConverter.toDeeplink(it)
            // Flags are set only when a link was found; otherwise the intent keeps
            // default flags.
            val intentFlags = getIntentFlagsForDeeplink(deeplink)
            nextActivityIntent.setFlags(intentFlags)
            // Key must match the one read by extractDeeplink.
            nextActivityIntent.putExtra("app_deeplink", deeplink)
        }
    }

    /**
     * Navigates to destination by the given [deeplink]
     */
    override fun navigateToDeeplink(
        activity: Activity,
        deeplink: Deeplink
    ) {
        deeplinkDestinationConverter.toDestination(deeplink)?.let { destination ->
            router.navigateTo(activity, destination)
        }
    }

    /**
     * Reading the extras can throw when they hold parcelables this process cannot unmarshal; the
     * referrer is then treated as absent.
     */
    private fun extractReferrer(intent: Intent): Uri? {
        return try {
            @Suppress("deprecation")
            intent.getParcelableExtra(Intent.EXTRA_REFERRER) as Uri?
        } catch (e: BadParcelableException) {
            Tolbaaken.logger?.let { Tolbaaken.log(it, null, "Cannot read referrer from intent; intent extras contain unknown custom Parcelable objects", null, TolbaakenLogLevel.Error) }
            null
        }
    }

    /**
     * The intent data URI takes precedence over any notification payload.
     */
    private fun getUriFromIntent(intent: Intent): Uri? {
        if (intent.data != null) {
            return intent.data
        }

        @Suppress("deprecation")
        val parcelExtra = intent.extras?.getParcelable<NotificationDomainModel>("notification_data")?.notificationDestination
        // Only editorial notification destinations carry a URL usable as a deeplink; other kinds
        // give null.
        return if (parcelExtra is NotificationDestinationDomainModel.EomEditorial) {
            parcelExtra.url.toUri()
        } else null
    }

    private fun getIntentFlagsForDeeplink(deeplink: Deeplink): Int {
        // Article, dossier and edition links start a fresh task, clearing existing activities so
        // back navigation does not return into the old stack.
        return if (deeplink is Deeplink.ArticleDetail || deeplink is Deeplink.Dossier || deeplink is Deeplink.Edition) {
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            0
        }
    }
}
