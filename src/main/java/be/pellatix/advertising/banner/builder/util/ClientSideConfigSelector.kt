package be.pellatix.advertising.banner.builder.util

import android.content.Context

/**
 * Implementations turn the raw static config text plus client targeting values into a typed
 * config.
 */
fun interface ClientSideConfigSelector<Config> {

    /**
     * Select the config based on device specifics
     */
    fun selectConfig(context: Context,
                     staticConfig: String,
                     clientTargeting: Map<String, String?>): Config
}
