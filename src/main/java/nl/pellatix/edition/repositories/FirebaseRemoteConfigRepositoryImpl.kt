/*
 * Wraps FirebaseRemoteConfig so that activate starts a fetch-and-activate in the background on the
 * given dispatcher, while getLong and getBoolean read whatever values are active at that moment.
 * initialize suspends until the Firebase task completes, and activateAsync stores the running job
 * in deferredInit. Reads never wait for activation, so a read made before the fetch finishes
 * returns the previously active or default values.
 */
package nl.pellatix.edition.repositories

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Deprecated("Replace by actual remote configs which do not use legacy by value")
class FirebaseRemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val coco: CoroutineDispatcher
) : FirebaseRemoteConfigRepository {
    /**
     * Set by activateAsync to the latest initialization job; each activate call replaces it.
     */
    private var deferredInit: Deferred<Unit>? = null

    private suspend fun initialize() {
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "initialize fetch remote config", null, TolbaakenLogLevel.Debug)
        }
        // Turns the callback-based Firebase task into a suspension; the continuation resumes with
        // Unit on success and on failure alike, so a failed fetch only logs an error and never
        // throws.
        suspendCancellableCoroutine<Unit> { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        Tolbaaken.logger?.let { logger ->
                            Tolbaaken.log(
                                logger,
                                null,
                                "Remote config fetch and activate successful",
                                null,
                                TolbaakenLogLevel.Debug
                            )
                        }
                        continuation.resume(Unit)
                    } else {
                        Tolbaaken.logger?.let { logger ->
                            Tolbaaken.log(
                                logger,
                                null,
                                "Remote config fetch and activate failed",
                                null,
                                TolbaakenLogLevel.Error
                            )
                        }
                        continuation.resume(Unit)
                    }
                }
        }
    }

    override fun activate() {
        // activate returns at once and the fetch runs in a new scope on coco, so callers cannot
        // tell when or whether activation finished.
        CoroutineScope(coco).launch {
            activateAsync().await()
        }
    }

    private fun activateAsync(): Deferred<Unit> {
        val result = CoroutineScope(coco).async { initialize() }
        deferredInit = result
        return result
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }
}
