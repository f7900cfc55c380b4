/*
 * Publishes a device identifier to React Native as the constant deviceId of the module registered
 * as MCDPGCoreModule.
 */
package nl.garnolin.mc.core

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import nl.garnolin.mcdpg.amalia.util.platform.device.AmaliaAndroidDeviceSecureIdProvider
import java.util.UUID

class MCCoreModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Each read builds a new provider, and when secureId is null it returns a fresh random UUID,
     * so the value can differ between reads.
     */
    val deviceId: String
        get() {
            val provider = AmaliaAndroidDeviceSecureIdProvider(reactContext)
            val stringId: String? = provider.secureId
            return stringId ?: UUID.randomUUID().toString()
        }

    override fun getConstants(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("deviceId", deviceId)
        }
    }

    override fun getName(): String = "MCDPGCoreModule"
}
