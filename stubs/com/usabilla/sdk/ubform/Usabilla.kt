// Stand-in for the Usabilla feedback SDK (not served; its form service can't be had). Forms are
// kept on the device: a loaded form is a plain feedback screen whose entries and close are
// reported through the same local broadcasts the SDK sends. Events and custom variables are
// only kept.
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.form.FormClient

object Usabilla {

    @Volatile
    private var initialized = false
    private var fragmentManager: FragmentManager? = null
    private val customVariables = mutableMapOf<String, String>()
    private val events = mutableListOf<String>()

    /**
     * Only sets a flag and answers the callback at once, ignoring context and appId, unlike
     * Usabilla, which uses the app id to fetch the app's campaigns.
     */
    fun initialize(context: Context, appId: String? = null, callback: UsabillaReadyCallback? = null) {
        initialized = true
        callback?.onUsabillaInitialized()
    }

    fun setCustomVariables(variables: Map<String, String>) {
        synchronized(customVariables) {
            customVariables.clear()
            customVariables.putAll(variables)
        }
    }

    fun sendEvent(context: Context, event: String) {
        check(initialized) { "Usabilla is not initialized" }
        synchronized(events) { events += event }
    }

    fun updateFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    /** Answers the callback with a form, or a failure when the SDK is not initialized or the id is blank. */
    fun loadFeedbackForm(formId: String, callback: UsabillaFormCallback) {
        if (!initialized || formId.isBlank()) {
            callback.formLoadFail()
        } else {
            callback.formLoadSuccess(FormClient(formId))
        }
    }
}
