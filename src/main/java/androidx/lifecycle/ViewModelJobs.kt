package androidx.lifecycle

import com.q42.tolbaaken.Tolbaaken
import java.io.Closeable
import kotlinx.coroutines.Job

/**
 * This class keeps track of [Job]s.
 *
 * This class is not meant to be used on it's own, but to be a component in other classes.
 */
class ViewModelJobs : Closeable {
    /**
     * List of registered jobs.
     */
    private val jobs by lazy { ArrayList<Job>() }

    /**
     * Register a job.
     *
     * @param job The job you wanna register.
     */
    fun addJob(job: Job) {
        // The message lambda is only evaluated if debug logging is enabled.
        Tolbaaken.debug { "Register job for auto-cancel: $job" }
        // Jobs are never removed, so completed jobs stay listed until close; cancelling a
        // completed job has no effect.
        jobs.add(job)
    }

    override fun close() {
        Tolbaaken.debug { "Closing viewmodel, cleaning up ${jobs.size} jobs" }

        // Cancellation only signals each job; close returns without waiting for the jobs to
        // finish.
        jobs.forEach { it.cancel() }
    }

    companion object {
        /**
         * Create an instance of the job register.
         *
         * Use this job register to e.g. keep track of jobs which should be cancelled when a viewmodel is cleared.
         *
         * @return An instance of [ViewModelJobs], if already present on the [ViewModel] the current job register,
         * otherwise a new one.
         */
        fun instance(viewModel: ViewModel): ViewModelJobs {
            // One register per ViewModel is kept under this key; the ViewModel closes tagged
            // Closeables when it is cleared, which cancels all registered jobs.
            val key ="nl.pellatix.edition.viewmodel.JOB_KEY"
            // Read and stored under the view model's lock, so when two threads race both callers
            // get the same register.
            return synchronized(viewModel) {
                viewModel.getCloseable<ViewModelJobs>(key) ?: ViewModelJobs().also { viewModel.addCloseable(key, it) }
            }
        }
    }
}
