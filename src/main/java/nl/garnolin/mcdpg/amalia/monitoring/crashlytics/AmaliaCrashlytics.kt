package nl.garnolin.mcdpg.amalia.monitoring.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * AmaliaCrashlytics is the access point of the Amalia SDK to [FirebaseCrashlytics].
 *
 * Crashlytics is retrieved through the [AmaliaMonitoringModule]. Throughout the functions, a tag is provided to filter log messages in the FirebaseConsole.
 *
 */
class AmaliaCrashlytics(
    private val registry: AmaliaCrashlyticsCustomKeyRegistry,
    private val module: AmaliaMonitoringModule
) {

    /**
     * Evaluated on every access, so each call asks the supplied lambda again rather than caching
     * an instance.
     */
    private val crashlytics: FirebaseCrashlytics?
        get() = module.crashlytics.invoke()

    /**
     * Initializes the AmaliaCrashlytics Service.
     * - Adds the available custom keys to Crashlytics
     */
    fun setup() {
        registry.allKeys.forEach { key ->
            setDefaultKey<Any?>(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> setDefaultKey(key: AmaliaCrashlyticsKey<*>) {
        // The cast is unchecked; it relies on each key's default producer returning that key's own
        // value type.
        setCustomKey(key as AmaliaCrashlyticsKey<T>, key.defaultValueProducer.invoke(AmaliaKoinContext.instance) as T)
    }

    fun log(message: String?, tag: String = "Amalia SDK") {
        withCrashlytics { it.log("[$tag] ${message ?: "[null]"}") }
    }

    fun <T> setCustomKey(key: AmaliaCrashlyticsKey<T>, value: T?, tag: String = "Amalia SDK") {
        withCrashlytics {
            // Key name is the tag plus the key class's simple name, for example "[Amalia SDK]
            // Version"; null values are stored as "[null]".
            it.setCustomKey("[$tag] ${key.javaClass.simpleName}", value?.toString() ?: "[null]")
        }
    }

    fun recordException(throwable: Throwable) {
        withCrashlytics { it.recordException(throwable) }
        // Logs locally even when Crashlytics is absent, reporting whether an instance was
        // available.
        log(
            "AmaliaCrashlytics",
            "Recorded exception in crashlytics. Instance available: ${crashlytics != null}",
            t = throwable
        )
    }

    private fun withCrashlytics(block: (FirebaseCrashlytics) -> Unit) {
        // When no instance is available the block is skipped silently, so calls never fail for a
        // missing Crashlytics.
        crashlytics?.apply(block)
    }

    companion object
}
