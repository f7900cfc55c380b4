/*
 * Wraps repository loads in a LiveData of ViewModelResult and mirrors their state into a bindable
 * LiveBindingModel for data binding. A load starts at loadInViewModelScope, which goes through
 * beginLoad; the launched coroutine runs the loader, clears the loading flag and hands the result
 * to setResult. setResult posts the result, and the overridden setValue then copies the success
 * value (or null) into bindingModel.value. viewModelJob is the one piece of shared state: it holds
 * the latest job, which beginLoad consults and onCleared cancels. The onError, onErrorCustom and
 * onResult methods attach observers that split each emitted result into error or success
 * callbacks.
 */
package nl.pellatix.edition.viewmodel

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelJobs
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.pellatix.domain.RepositoryException
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.ui.ErrorDialogFragment
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import nl.pellatix.edition.ui.ErrorResolver
import nl.pellatix.edition.ui.handlerOf
import nl.pellatix.edition.ui.mapper
import unnamed.DialogMessageCategory

class ViewModelLiveData<T>(
    val bindingModel: LiveBindingModel<T> = LiveBindingModel(),
    private val errorMapperBuilder: (RepositoryException) -> OptionalErrorMapper? = { null }
) : LiveData<ViewModelResult<T>>() {
    private val loadingLiveData = MutableLiveData<Boolean>(false)
    // Holds only the most recently started job. Older jobs started with concurrent requests
    // allowed are no longer tracked here.
    private var viewModelJob: Job? = null


    override fun setValue(value: ViewModelResult<T>?) {
        super.setValue(value)
        // Runs after super.setValue, so lastResult reads the new value. Bindings therefore get the
        // success payload, or null for an error or a clear().
        bindingModel.value = lastResult()
    }

    fun onCleared() {
        // Cancels only the job held in viewModelJob, not any earlier concurrent jobs.
        viewModelJob?.let { it.cancel(CancellationException("Viewmodel cleared")) }
    }


    fun loadInViewModelScope(
        viewModel: ViewModel,
        coco: CoroutineContext = Dispatchers.Main,
        cancelExisting: Boolean = false,
        supportsConcurrentRequests: Boolean = false,
        loadingReason: Any = Any(),
        loader: suspend () -> RepositoryResult<T>): Job {
        val job = beginLoad(coco, cancelExisting, supportsConcurrentRequests, loadingReason, loader)
        // Besides the tracking done in beginLoad, the job is also handed to ViewModelJobs for this
        // viewModel.
        ViewModelJobs.instance(viewModel).addJob(job)
        return job
    }


    /**
     * Starts an job in with the coroutine context [coco].
     * If [cancelExisting] is [true] this will cancel any ongoing job before starting the new job.
     * If [supportsConcurrentRequests] is [true] it will allow a new job be started,
     * even if the previous job has not finished yet.
     *
     * @returns a job that represents the ongoing work.
     *
     * [cancelExisting] and [supportsConcurrentRequests]
     * are not both possible, and using both will result undefined behavior.
     */
    private fun beginLoad(
        coco: CoroutineContext,
        cancelExisting: Boolean,
        supportsConcurrentRequests: Boolean,
        loadingReason: Any,
        loader: suspend () -> RepositoryResult<T>): Job {
        // For example, if a job is still active and both flags are false, that same job is
        // returned and loader is never called. The loading flag and loadingReason are left
        // unchanged in that case. If the old job has finished, or concurrency is allowed, a new
        // job starts and the old one is not touched.
        viewModelJob?.let {
            when {
                cancelExisting -> it.cancel(CancellationException("Reload requested"))
                !it.isActive || supportsConcurrentRequests -> {

                }
                else -> return it
            }
        }

        bindingModel.loading = true
        bindingModel.loadingReason = loadingReason

        val loadingJob = CoroutineScope(coco).launch {
            val result = loader()
            // Loading is cleared before the result is posted. postValue delivers later on the main
            // thread, so bindings see loading false before the new value arrives.
            bindingModel.loading = false

            setResult(result)
        }
        viewModelJob = loadingJob
        return loadingJob
    }


    fun setResult(result: RepositoryResult<T>) {
        // Skips posting when the new result equals the current one, which avoids re-notifying
        // observers with a duplicate.
        if (value?.repositoryResult != result) {
            postValue(ViewModelResult.of(result))
        }
    }

    private fun handleError(it: ViewModelResult<T>, handler: (ViewModelError) -> Unit) {
        // transform yields the throwable only for failures, so successful results never reach the
        // handler. The errorMapperBuilder may return null, and the error is then built with a null
        // mapper.
        it.repositoryResult.transform { _, throwable -> throwable }?.let {
            val errorMapper = errorMapperBuilder.invoke(it)
            val error = ViewModelError(it, errorMapper)
            handler.invoke(error)
        }
    }


    fun <R> onError(activity: R, resolver: (ErrorResolver) -> Unit) where R : AppCompatActivity, R : ErrorHandlerDialogCallbacks {
        observe(activity, Observer {
            // Null values, such as those produced by clear(), are ignored.
            it ?: return@Observer
            handleError(it) {
                resolver.invoke(it.handlerOf(activity))
            }
        })
    }

    /**
     * @param lifecycleOwner from which to retrieve lifecycle object, for instance: an [Activity] or [Fragment]
     * @param customErrorHandlers optional [CustomErrorHandlers] object which will be used to handle errors, apiError has a higher priority than no connection.
     * @param resolver Will be invoked with [ErrorDisplayInformation] if no appropriate handler is present in [CustomErrorHandlers]
     */
    fun onErrorCustom(
        lifecycleOwner: LifecycleOwner,
        customErrorHandlers: CustomErrorHandlers? = null,
        resolver: (ErrorDisplayInformation) -> Unit = {}) {
        observe(lifecycleOwner) { result ->
            result ?: return@observe
            handleError(result) {
                val displayInformation = ErrorDisplayInformationImpl(it, it.mapper())

                // An API error takes priority over no connection. For example, if
                // isCausedByApiError is true and apiError is null, resolver gets the error even
                // when a noConnection handler exists.
                val handler = if (result.isCausedByApiError) {
                    customErrorHandlers?.apiError ?: resolver
                } else if (result.isCausedByNoConnection) {
                    customErrorHandlers?.noConnection ?: resolver
                } else {
                    resolver
                }

                handler.invoke(displayInformation)
            }
        }
    }

    fun onResult(owner: LifecycleOwner, handler: (T) -> Unit) {
        observe(owner, Observer { result ->
            result?.repositoryResult?.transform { value, _ -> value }?.let {
                handler.invoke(it)
            }
        })
    }

    fun lastResult(): T? {
        return value?.repositoryResult?.transform { value, _ -> value }
    }

    fun rawValue(): RepositoryResult<T>? {
        return value?.repositoryResult
    }

    fun clear() {
        // This goes through the overridden setValue, so bindingModel.value is reset to null as
        // well. Like any LiveData setValue, it must be called on the main thread.
        value = null
    }

    // Each setter notifies bindings only when the stored value actually changes, so assigning the
    // same value twice triggers no refresh.
    open class LiveBindingModel<T> : BaseObservable() {
        @get:Bindable
        var loading: Boolean = false
            set(value) {
                if (field != value) {
                    field = value
                    notifyPropertyChanged(15)
                    // This hook runs after the binding notification, whereas afterSetValue runs
                    // before it.
                    afterLoadingChanged()
                }
            }

        open fun afterLoadingChanged() {

        }

        open fun afterSetValue(result: T?) {

        }

        @Bindable
        var loadingReason: Any = Any()
            set(value) {
                // Every default Any() is a distinct object, so each new reason passed from
                // loadInViewModelScope's default counts as a change and triggers a notification.
                if (loadingReason != value) {
                    field = value
                    notifyPropertyChanged(16)
                }

            }

        @Bindable
        var value: T? = null
            set(value) {
                if (field != value) {
                    field = value
                    afterSetValue(value)
                    notifyPropertyChanged(36)
                }
            }

    }
}

fun <T> T.showMessageDialog(
    dialogId: Int,
    trackingCategory: DialogMessageCategory?,
    title: CharSequence? = null,
    message: CharSequence,
    buttonText: String,
    buttonIntent: Intent? = null,
    showPositiveButton: Boolean = false,
    positiveButtonText: String?,
    isCancelable: Boolean
) where T : Fragment, T : ErrorHandlerDialogCallbacks {
    // Shows the dialog through the fragment's childFragmentManager with no tag. The receiver must
    // be both a Fragment and ErrorHandlerDialogCallbacks.
    ErrorDialogFragment.create(
        dialogId,
        trackingCategory,
        title,
        message,
        buttonText,
        buttonIntent,
        showPositiveButton,
        positiveButtonText,
        isCancelable
    ).show(childFragmentManager, null)
}
