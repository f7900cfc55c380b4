/*
 * Two-stage confirmation: the first invoke shows a long toast and starts a four-second timer
 * coroutine, and a second invoke before the timer ends cancels it and runs the action. The
 * isInSecondStage flag is shared by invoke and the timer, which clears it on expiry so the next
 * call starts over at the first stage.
 */
package nl.garnolin.mcdpg.amalia.util.platform.actionconfirmation

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The first call shows the confirmation text; a second call within the timeout confirms the action.
 */
internal class AmaliaActionConfirmationDispatcher(
    private val applicationContext: Context,
    private val ioDispatcher: CoroutineDispatcher
) {

    private val stageScope = CoroutineScope(ioDispatcher)

    private var isInSecondStage = false
    /**
     * The pending timeout is cancelled when a new one starts or the action is confirmed, so an old
     * timer cannot clear the flag later.
     */
    private var stageJob: Job? = null

    fun invoke(
        confirmationText: String,
        onActionConfirmed: () -> Unit
    ) {
        when {
            !isInSecondStage -> invokeFirstStage(confirmationText)
            isInSecondStage -> invokeSecondStage(onActionConfirmed)
        }
    }

    private fun invokeFirstStage(confirmationText: String) {
        isInSecondStage = true
        showConfirmationToast(confirmationText)
        startSecondStageTimeout()
    }

    private fun startSecondStageTimeout() {
        stageJob?.cancel()
        stageJob = stageScope.launch {
            delay(CONFIRMATION_TIMEOUT)
            isInSecondStage = false
        }
    }

    private fun showConfirmationToast(message: String) =
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()

    private fun invokeSecondStage(onActionConfirmed: () -> Unit) {
        stageJob?.cancel()
        // The flag is cleared before the callback runs, so an invoke made from inside
        // onActionConfirmed starts a new first stage.
        isInSecondStage = false
        onActionConfirmed()
    }

    companion object {
        private val CONFIRMATION_TIMEOUT = 4.seconds
    }
}
