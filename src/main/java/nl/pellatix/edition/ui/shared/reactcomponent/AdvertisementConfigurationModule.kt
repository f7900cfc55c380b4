/*
 * Serves JavaScript the advertisement configuration kept in an AdvertisementConfigurationCache,
 * looked up by a page type that JavaScript names as a string.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import androidx.annotation.Keep
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache
import org.json.JSONObject

/**
 * Hands JavaScript the advertisement configuration that came with the content of a page (for
 * example the article it shows), as JSON, the way the article itself reaches it.
 */
class AdvertisementConfigurationModule(
    private val cache: AdvertisementConfigurationCache
) : ReactContextBaseJavaModule() {

    /** Resolves null when nothing is kept for the page type; an unknown page type is rejected. */
    @ReactMethod
    @Keep
    fun getConfiguration(pageType: String, promise: Promise) {
        // Matches enum entry names while ignoring case, so a lowercase spelling finds its entry;
        // the early return keeps resolve from running after reject.
        val type = AdvertisementConfigurationCache.PageType.entries.firstOrNull { it.name.equals(pageType, ignoreCase = true) }
            ?: return promise.reject("unknown_page_type", "No advertisement configuration is kept for page type $pageType")
        // Running the kept value through JSONObject hands JavaScript a single JSON string rather
        // than a native map.
        promise.resolve(cache.get(type)?.let { JSONObject(it).toString() })
    }

    override fun getName() = "AdvertisementConfiguration"
}
