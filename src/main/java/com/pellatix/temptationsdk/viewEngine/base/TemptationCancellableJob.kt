/*
 * Wraps a coroutine Job as a Cancellable, logging the message and attaching it to the cancellation
 * cause.
 */
package com.pellatix.temptationsdk.viewEngine.base

import com.pellatix.temptationsdk.base.log.LogDog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

internal class TemptationCancellableJob(
    private val job: Job
) : Cancellable {

    companion object {
        const val TAG = "TemptationCancellableJob"
    }

    /**
     * @brief Cancel the underlying job.
     */
    override fun cancel(message: String?) {
        // A finished or already cancelled job is skipped, so it is not logged again.
        if (job.isActive) {
            LogDog.e(TAG, "cancelled job: $message")
            job.cancel(CancellationException(message))
        }
    }
}
