package be.pellatix.tracking

import androidx.annotation.Keep
import be.pellatix.tracking.config.InitConfigHandler
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Custom variable provider that provides serialised contexts to Google Tag Manager
 *
 * When instantiated without explicitly providing a [TrackingSDK], the [TrackingSDK] held by
 * [InitConfigHandler] is used. This means the tracking setup has to be initialised BEFORE this
 * class can be instantiated.
 */
@Keep
open class SerialisedContextEventsTransmitter
    /**
     * The default is read once, at construction, so an SDK initialised later is never picked up
     * and getValue keeps returning an empty string.
     */
    @JvmOverloads constructor(
        private val sdk: TrackingSDK? = InitConfigHandler.INSTANCE?.trackingSDK
    ) : CustomVariableProvider {
    override fun getValue(parameters: Map<String, Any>): String {
        // Tag Manager gets an empty string, never null, when there is no SDK or it builds no
        // context.
        return sdk?.buildContext(parameters) ?: ""
    }
}
