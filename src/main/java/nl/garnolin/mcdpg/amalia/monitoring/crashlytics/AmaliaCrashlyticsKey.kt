/*
 * Typed Crashlytics keys, where each object fixes its value type and the producer of the value
 * written at setup.
 */
package nl.garnolin.mcdpg.amalia.monitoring.crashlytics

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * A custom key that the SDK writes to Crashlytics; [defaultValueProducer] gives the value written at setup.
 */
sealed class AmaliaCrashlyticsKey<T>(internal val defaultValueProducer: (AmaliaKoinContext) -> T) {
    /**
     * The producer ignores the Koin context and always writes the same fixed version string.
     */
    object Version : AmaliaCrashlyticsKey<String>({ "2024.12.0" })
    /**
     * Both media browser flags start out false at setup.
     */
    object IsMediaBrowserInit : AmaliaCrashlyticsKey<Boolean>({ false })
    object IsMediaBrowserCreated : AmaliaCrashlyticsKey<Boolean>({ false })
}
