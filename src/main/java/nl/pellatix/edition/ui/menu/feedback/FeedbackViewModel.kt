/*
 * Drives a Usabilla feedback form and reports its state through one LiveData. initUsabilla
 * initializes the SDK on the IO dispatcher, and once the SDK reports ready it loads the form by
 * id, posting Success with the form client or Error with a string resource. A local broadcast
 * receiver, live between registerBroadcast and unregisterBroadcast, posts Close when the SDK
 * broadcasts a form or campaign close, and logs submitted entries.
 */
package nl.pellatix.edition.ui.menu.feedback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.UsabillaReadyCallback
import com.usabilla.sdk.ubform.sdk.form.FormClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.pellatix.common.extensions.mutable
import nl.pellatix.edition.R
import nl.pellatix.edition.foundation.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor() : ViewModel() {
    /**
     * Exposed read-only and written only through postValue, which works from any thread, so SDK
     * callbacks and the receiver can update it without switching to the main thread.
     */
    val feedbackForm: LiveData<UiModel> = MutableLiveData()
    /**
     * The receiver only gets these three actions, so a new action must be added here as well as to
     * the when below.
     */
    private val filter = IntentFilter().apply {
        addAction("com.usabilla.closeForm")
        addAction("com.usabilla.closeCampaign")
        addAction("com.usabilla.entries")
    }

    private val usabillaReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both close actions lead to the same Close state; any other action is ignored.
            when (intent.action) {
                "com.usabilla.closeCampaign",
                "com.usabilla.closeForm" -> {
                    feedbackForm.mutable().postValue(UiModel.Close)
                }
                "com.usabilla.entries" -> {
                    // Intents without the feedbackEntries extra are skipped; entries are only
                    // logged at debug level and never change the UI state.
                    intent.getStringExtra("feedbackEntries")?.also {
                        Tolbaaken.log(message = "Form components data $it", level = TolbaakenLogLevel.Debug)
                    }
                }
            }
        }
    }

    fun initUsabilla(context: Context, formId: String) {
        // Initialization runs on the IO dispatcher, and on this path the form is loaded only from
        // the ready callback, so loading never starts before the SDK is initialized.
        launch {
            withContext(Dispatchers.IO) {
                initUsabilla(context) {
                    loadUsabillaForm(formId)
                }
            }
        }
    }

    private fun initUsabilla(context: Context, onReady: () -> Unit) {
        Usabilla.initialize(
            context = context,
            callback = object : UsabillaReadyCallback {
                override fun onUsabillaInitialized() {
                    onReady()
                }
            })
    }

    internal fun loadUsabillaForm(formId: String) {
        Usabilla.loadFeedbackForm(formId, callback = object : UsabillaFormCallback {
            override fun formLoadFail() {
                // Any load failure maps to the generic unknown-error message.
                feedbackForm.mutable().postValue(UiModel.Error(R.string.Loader_error_unknown_message))
            }

            override fun formLoadSuccess(form: FormClient) {
                feedbackForm.mutable().postValue(UiModel.Success(form))
            }

            override fun mainButtonTextUpdated(text: String) {
                // Not used.
            }
        })
    }

    /**
     * Close is posted only while the receiver is registered, so this must run before the form can
     * close, paired with unregisterBroadcast when the screen goes away.
     */
    fun registerBroadcast(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(usabillaReceiver, filter)
    }

    fun unregisterBroadcast(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(usabillaReceiver)
    }

    sealed class UiModel {
        object Close : UiModel()
        data class Success(
            val form: FormClient
        ) : UiModel()
        data class Error(
            @StringRes val message: Int = R.string.Loader_error_unknown_message
        ) : UiModel()
    }
}
