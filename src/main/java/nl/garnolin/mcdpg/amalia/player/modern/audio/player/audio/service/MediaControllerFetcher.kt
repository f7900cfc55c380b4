/*
 * Connects to AudioPlayerService through a Media3 session token and hands the resulting
 * MediaController to callers. The first fetchController call starts an asynchronous connection and
 * caches its future. Later calls attach listeners to that same future, so they receive the same
 * controller once it completes, or at once if it already has. On failure the error is logged and
 * reported as non-fatal, and the callback is not invoked.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics.AudioPlayerMonitor
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Connects to the [AudioPlayerService] and holds the reference to the pending [MediaController].
 */
internal class MediaControllerFetcher(
    private val context: Context,
    private val audioPlayerMonitor: AudioPlayerMonitor
) {
    private var controllerFuture: ListenableFuture<MediaController>? = null
    private val sessionToken =
        SessionToken(context, ComponentName(context, AudioPlayerService::class.java))

    fun fetchController(onComplete: (MediaController) -> Unit) {
        val future = getNewOrExistingControllerFuture()

        // directExecutor runs the listener on the thread that completes the future, or on the
        // calling thread if the future is already done.
        future.addListener({
            try {
                val controller = future.get()
                onComplete(controller)
            } catch (e: ExecutionException) {
                // A SecurityException cause gets its own log message, but both kinds of failure
                // are sent to the monitor.
                val message = if (e.cause is SecurityException) {
                    "AudioPlayerService rejected the session connection"
                } else {
                    "Failed to get Media controller"
                }
                message.log(e)
                // Intentionally not rethrowing the error here; it is reported as non-fatal instead.
                audioPlayerMonitor.handleNonFatalError(e)
            }
        }, MoreExecutors.directExecutor())
    }

    private fun getNewOrExistingControllerFuture(): ListenableFuture<MediaController> {
        // Reuse existing future if already connecting or reconnecting
        return controllerFuture ?: run {
            val newMediaController = MediaController.Builder(context, sessionToken).buildAsync()
            controllerFuture = newMediaController
            newMediaController
        }
    }
}
