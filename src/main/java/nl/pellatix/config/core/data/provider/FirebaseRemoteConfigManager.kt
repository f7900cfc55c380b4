/*
 * Serves feature flags and remote values from Firebase Remote Config, and starts a background
 * fetch-and-activate as soon as an instance is constructed. String and double reads go straight to
 * the remote config. Boolean reads try, in order, debug-only SharedPreferences overrides, the
 * in-memory map and then the remote config. Construction does not wait for the fetch, so reads
 * made before it completes get whatever values the remote config already holds.
 */
package nl.pellatix.config.core.data.provider

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.pellatix.common.annotation.IsReleaseBuild
import nl.pellatix.config.di.ConfigModule

class FirebaseRemoteConfigManager @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    @ConfigModule.FeatureTogglePreferences private val featurePrefs: SharedPreferences? = null,
    @IsReleaseBuild private val isReleaseBuild: Boolean = true
) : ConfigManager {
    private val moshi: Moshi = Moshi.Builder()
        .build()

    /**
     * getBoolean reads this after the local prefs and before the remote config, so a key present
     * here shadows the remote value.
     */
    override val map = HashMap<String, Boolean>()

    /**
     * Replaced with the newest fetch job each time activateAsync runs.
     */
    private var deferredInit: Deferred<Unit>? = null

    init {
        // Starts the fetch during construction, before any getter can be called, but construction
        // returns without waiting for it.
        activate()
    }

    private suspend fun initialize() {
        Tolbaaken.logger?.let { logger ->
            Tolbaaken.log(logger, null, "initialize fetch remote config", null, TolbaakenLogLevel.Debug)
        }
        // Suspends until the Firebase task's completion listener fires and resumes with Unit on
        // both success and failure, so a failed fetch never throws here and shows up only in the
        // log.
        suspendCancellableCoroutine { cont ->
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(logger, null, "Remote config fetch and activate successful", null, TolbaakenLogLevel.Debug)
                    }
                } else {
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(logger, null, "Remote config fetch and activate failed", null, TolbaakenLogLevel.Error)
                    }
                }

                cont.resume(Unit)
            }
        }
    }

    /**
     * Fetch the remote config values
     * Not waiting for the completion.
     */
    private fun activate() {
        // Uses a fresh IO scope that is not tied to any lifecycle, and launch returns immediately.
        CoroutineScope(Dispatchers.IO).launch {
            activateAsync().await()
        }
    }

    /**
     * async init /fetch
     */
    private fun activateAsync(): Deferred<Unit> {
        val deferred = CoroutineScope(Dispatchers.IO).async {
            initialize()
        }

        deferredInit = deferred
        return deferred
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getBoolean(key: String): Boolean {
        // Example: in a debug build where the prefs hold true, the map holds false and the remote
        // value is false, the result is true. In a release build the same key returns false, taken
        // from the map.
        return getLocalBoolean(key)
            ?: map[key]
            ?: remoteConfig.getBoolean(key)
    }

    private fun getLocalBoolean(key: String): Boolean? {
        // Release builds always skip the prefs. contains is checked first so that getBoolean's
        // false default is never mistaken for a stored value.
        if ((isReleaseBuild.not()) && (featurePrefs?.contains(key) == true)) {
            return featurePrefs.getBoolean(key, false)
        }

        return null
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    override fun overrideConfig(toggleName: String, enabled: Boolean) {
        super.overrideConfig(toggleName, enabled)
        // Writes to the prefs only in non-release builds, which matches getLocalBoolean reading
        // them only then. apply writes to disk asynchronously.
        if (isReleaseBuild.not()) {
            featurePrefs?.edit()?.putBoolean(toggleName, enabled)?.apply()
        }
    }
}
