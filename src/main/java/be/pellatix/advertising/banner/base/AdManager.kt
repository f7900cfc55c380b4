package be.pellatix.advertising.banner.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Provides functionality to load ads and monitor results of the load.
 */
abstract class AdManager<T : AdConfigModel, out V> {

    /**
     * @param context The context where the ad will be shown.
     * @param lifecycleOwner The controller for the lifecycle of the ad.
     * @param config The configuration used to build and initialise the ad.
     * @param listener Listener that will be informed of any [AdResponse]s of the ad.
     * @param identifier An optional identifier of the ad.
     * @return The result of the load.
     */
    abstract fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: T,
        listener: AdResponseListener,
        identifier: String?
    ): V?
}
