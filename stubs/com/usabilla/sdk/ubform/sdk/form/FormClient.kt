// Stand-in for the Usabilla feedback SDK (not served): a loaded feedback form and its screen.
// The screen has a text field and a send button; sending broadcasts the entry
// ("com.usabilla.entries", extra "feedbackEntries") and then closes the form
// ("com.usabilla.closeForm"), as the SDK does.
package com.usabilla.sdk.ubform.sdk.form

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.json.JSONObject

class FormClient internal constructor(formId: String) {
    val fragment: Fragment = FeedbackFormFragment().apply {
        arguments = Bundle().apply { putString(FeedbackFormFragment.FORM_ID, formId) }
    }
}

class FeedbackFormFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply { id = View.generateViewId() }
        val send = Button(context).apply {
            text = "Send"
            setOnClickListener { send(input.text.toString()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(send)
        }
    }

    private fun send(feedback: String) {
        val broadcasts = LocalBroadcastManager.getInstance(requireContext())
        val entries = JSONObject()
            .put("formId", requireArguments().getString(FORM_ID))
            .put("feedback", feedback)
        broadcasts.sendBroadcast(Intent("com.usabilla.entries").putExtra("feedbackEntries", entries.toString()))
        broadcasts.sendBroadcast(Intent("com.usabilla.closeForm"))
    }

    internal companion object {
        const val FORM_ID = "formId"
    }
}
