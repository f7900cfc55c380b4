package be.pellatix.advertising.banner

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.model.DisabledAdConfig

/**
 * DisabledAdvertisingManager is an AdManager that never returns ads.
 */
class DisabledAdvertisingManager() :
    be.pellatix.advertising.banner.base.AdManager<DisabledAdConfig, View>() {

    /**
     * Loads the banner
     *
     * @param context, where AdManager can retrieve context from.
     * @param lifecycleOwner, where the AdManager can observe events for
     * @param config, the DisabledAdConfig identifying the banner position.
     * @param listener, the AdResponseListener that is notified with a disabled failure response.
     * @param identifier The specific identifier of the page/position, to override the default identifier of the DisabledAdConfig.
     *
     * @return null, since no View will be returned.
     */
    override fun load(context: Context, lifecycleOwner: LifecycleOwner, config: DisabledAdConfig, listener: AdResponseListener, identifier: String?): View? {
        // The failure is reported synchronously, before load returns, so the listener must be
        // ready before calling load.
        listener.onAdResponse(AdResponse.Failure.Disabled)
        // Callers must handle a null view; this manager never creates one.
        return null
    }

    /** Factory companion object for the DisabledAdvertisingManager */
    companion object Factory {

        /** Create a DisabledAdvertisingManager */
        fun create() = DisabledAdvertisingManager()
    }
}
