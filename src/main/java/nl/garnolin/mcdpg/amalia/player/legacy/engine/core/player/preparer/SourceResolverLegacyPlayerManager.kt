/*
 * Resolves media sources in coroutines on the scope it is given, and keeps only the latest job, so
 * a new resolve call cancels the one before it. A result goes to onResolved and an error to
 * onFailure, each called from inside the coroutine.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

/**
 * Resolves the sources of one player manager: a new source cancels the resolution of the one
 * before, so only the last source set reaches the player.
 */
class SourceResolverLegacyPlayerManager internal constructor(
    private val sourceResolver: SourceResolverLegacy,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * The job of the latest resolve call; null before the first call.
     */
    private var job: Job? = null

    fun resolve(
        source: AmaliaMediaSource,
        onResolved: (AmaliaMediaSource) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        // The earlier job is cancelled before the new one is launched, so a superseded source does
        // not reach the player through its callbacks.
        job?.cancel()
        job = coroutineScope.launch {
            val resolved = try {
                sourceResolver.resolve(source)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled rather than being
                // reported through onFailure.
                throw e
            } catch (e: Exception) {
                onFailure(e)
                // Returning here keeps onResolved from running after a failure, so exactly one of
                // the two callbacks is called per finished job.
                return@launch
            }
            onResolved(resolved)
        }
    }

    class Factory(private val sourceResolver: SourceResolverLegacy) {
        fun create(coroutineScope: CoroutineScope): SourceResolverLegacyPlayerManager =
            SourceResolverLegacyPlayerManager(sourceResolver, coroutineScope)
    }
}
