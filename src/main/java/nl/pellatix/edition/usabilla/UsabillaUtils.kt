/*
 * Wraps the Usabilla feedback SDK. init sets it up with an app id and custom variables, and
 * baseVariables builds the standard variable map to pass in. sendEvent and updateFragmentManager
 * forward their calls to the SDK.
 */
package nl.pellatix.edition.usabilla

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.usabilla.sdk.ubform.Usabilla

object UsabillaUtils {

    fun init(context: Context, appId: String, variables: Map<String, String>, isRoboTest: Boolean) {
        // Robo test runs skip SDK initialization but still receive the custom variables.
        if (!isRoboTest) {
            Usabilla.initialize(context, appId)
        }
        Usabilla.setCustomVariables(variables)
    }

    fun sendEvent(context: Context, event: String) {
        // Errors thrown by the SDK are logged and swallowed.
        try {
            Usabilla.sendEvent(context, event)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * All values are strings, so an isDebug of true is stored as "true" under is_debug.
     */
    fun baseVariables(
            isDebug: Boolean,
            deviceType: String,
            versionName: String,
            versionCode: String,
            appDisplayVersion: String
    ) = mapOf(
            "is_debug" to isDebug.toString(),
            "device_type" to deviceType,
            "version_name" to versionName,
            "version_code" to versionCode,
            "app_display_version" to appDisplayVersion
    )

    // Hands the activity's fragment manager to Usabilla for showing the feedback form.
    fun updateFragmentManager(activity: AppCompatActivity) = Usabilla.updateFragmentManager(activity.supportFragmentManager)

}
