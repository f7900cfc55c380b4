/*
 * Contract for handling deeplinks: pre-actions run on a start intent and report through callbacks,
 * and a separate call navigates to a Deeplink.
 */
package nl.pellatix.edition.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import nl.pellatix.edition.navigation.model.Deeplink

interface DeeplinkHandler {

    /**
     * The activity is held weakly, and results come through the two callbacks rather than a return
     * value.
     */
    fun <T : AppCompatActivity> processOnStartDeeplinkPreActions(
        activity: WeakReference<AppCompatActivity>,
        targetActivityClass: KClass<T>,
        intent: Intent,
        onReferrerRetrieved: (referrer: Uri, deeplink: Uri?) -> Unit,
        onHandled: (Intent?, Uri?) -> Unit,
    )

    fun navigateToDeeplink(activity: Activity, deeplink: Deeplink)
}
