/*
 * Reads the Android ID from the system settings each time secureId is read; the object holds only
 * the context.
 */
package nl.garnolin.mcdpg.amalia.util.platform.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Reads the device's Android secure id; null where the platform has none.
 */
class AmaliaAndroidDeviceSecureIdProvider(private val context: Context) {

    /**
     * Not cached: every read queries the content resolver. The lint suppression covers the
     * hardware identifier warning.
     */
    val secureId: String?
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
