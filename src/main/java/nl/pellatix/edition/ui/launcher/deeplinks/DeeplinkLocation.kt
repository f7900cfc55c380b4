package nl.pellatix.edition.ui.launcher.deeplinks

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import nl.pellatix.edition.navigation.model.Deeplink

import kotlin.reflect.KClass

@Deprecated(
    message = "Use navigatorRouter instead",
    replaceWith = ReplaceWith(
        expression = "navigationRouter.navigateTo(activity, Destination.Deeplink)",
        imports = ["nl.pellatix.edition.navigation.Router", "nl.pellatix.edition.navigation.model.Deeplink",]
    )
)
interface DeeplinkLocation {

    companion object {
        /**
         * Create an intent for navigating to a certain deeplink using this activity.
         * @param context context
         * @param targetActivity The activity to be created
         * @param deeplink the deeplink passed to the activity
         * @param flags to be set on the intent
         * @return the intent that will launch this deeplink in the provided activity
         */
        fun <T : AppCompatActivity> createIntentWithDeeplink(
            context: Context,
            targetActivity: KClass<T>,
            deeplink: Deeplink,
            flags: Int = 0
        ) = Intent(context, targetActivity.java).apply {
            // Assigning replaces any flags already on the intent, so with the default of 0 the
            // intent carries no launch flags at all.
            this.flags = flags
            // The target activity must read the deeplink back under this same "app_deeplink" key,
            // so the key and the target must change together.
            putExtra("app_deeplink", deeplink)
        }
    }
}
