package be.pellatix.advertising.banner

import android.app.Application
import android.content.Context
import be.pellatix.advertising.banner.base.ImageLoader
import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.tracking.AdvertisingTrackingEvent
import be.pellatix.advertising.banner.config.Environment
import be.pellatix.advertising.banner.config.InitConfigHandler
import be.pellatix.advertising.banner.config.InitialisationOption
import be.pellatix.advertising.banner.config.Platform

/**
 * The main entry point for all configuration to use advertising: it sets up everything needed for use.
 *
 * @constructor Creates an instance of this class. Should be used to set up the SDK before using it.
 *
 * @param context Context trying to initialize the SDK; its application context is used.
 * @param platform Defines the platform to load configuration for.
 * @param environment Defines on which environment to retrieve the config.
 * @param initialisationOptions Defines advanced SDK options.
 * @param imageLoader A custom image loader to load images for branding.
 * @param sdkInitialized code to execute once the SDK is fully initialized.
 * @param trackingCallback Receives tracking events.
 * @param performanceCallback Receives performance events.
 */
@InDocumentation
public class Config(
    context: Context,
    platform: Platform,
    environment: Environment,
    initialisationOptions: List<InitialisationOption>,
    imageLoader: ImageLoader? = null,
    sdkInitialized: (() -> Unit)? = null,
    trackingCallback: ((AdvertisingTrackingEvent) -> Unit)? = null,
    performanceCallback: ((PerformanceEvent) -> Unit)? = null
) {
    /**
     * Constructing a Config has a global side effect: it replaces the shared initConfigHandler for
     * every later user.
     */
    init {
        // The cast throws if the application context is not an Application, for example in some
        // test contexts.
        val application = context.applicationContext as Application
        initConfigHandler = InitConfigHandler(
            context = application,
            platform = platform,
            environment = environment,
            initialisationOptions = initialisationOptions,
            imageLoader = imageLoader,
            sdkInitialized = sdkInitialized,
            performanceCallback = performanceCallback,
            trackingCallback = trackingCallback
        )
    }

    /**
     * The handler and adManager are process-wide, so a second Config replaces the handler but not
     * an adManager already created from the earlier one.
     */
    public companion object {
        /**
         * Reading this before any Config is constructed throws
         * UninitializedPropertyAccessException.
         */
        public lateinit var initConfigHandler: InitConfigHandler

        /**
         * a [AdManager] used to load ads.
         */
        public val adManager: AdManager by lazy { initConfigHandler.adManager }
    }
}
