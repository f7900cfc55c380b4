/*
 * Holds the Play services app set id, which a success listener fills in after the request started
 * in init completes.
 */
package be.pellatix.tracking.util

import android.content.Context
import be.pellatix.tracking.base.Logger
import com.google.android.gms.appset.AppSet

/**
 * Asks Play services for the app set id once, at construction; [appSetId] stays null until it
 * answers, and for good when Play services is not available.
 */
class AppSetIdProvider(context: Context) {

    /**
     * Volatile so that a value written by the success listener is visible to readers on other
     * threads.
     */
    @Volatile
    var appSetId: String? = null
        private set

    init {
        // getClient can throw a RuntimeException; the catch lets construction go on with the id
        // left null and only a warning logged.
        try {
            AppSet.getClient(context).appSetIdInfo
                .addOnSuccessListener { appSetId = it.id }
                .addOnFailureListener { Logger.w("App set id unavailable", it) }
        } catch (exception: RuntimeException) {
            Logger.w("App set id unavailable", exception)
        }
    }
}
