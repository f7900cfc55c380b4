/*
 * Shows an error alert dialog and reports button presses to whichever host implements
 * ErrorHandlerDialogCallbacks. The companion create packs every setting into an arguments Bundle.
 * onCreate finds the host, unpacks that Bundle into the private fields and has the ErrorViewModel
 * track the message. onCreateDialog then builds the AlertDialog from those fields, so it depends
 * on the fragment lifecycle calling onCreate first. Each click handler passes the dialog id to the
 * host and then dismisses the dialog.
 */
package nl.pellatix.edition.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.viewmodel.ErrorViewModel
import unnamed.DialogMessageCategory

@AndroidEntryPoint
class ErrorDialogFragment : Hilt_ErrorDialogFragment() {

    private val viewModel: ErrorViewModel by viewModels()

    private lateinit var callbacks: ErrorHandlerDialogCallbacks

    private fun throwErrorHandlerDialogCallbacksNotImplemented(): Nothing {
        throw IllegalStateException("The parent did not implement ErrorHandlerDialogCallbacks ${parentFragment ?: activity}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment wins over the activity. If neither implements the interface, the
        // fragment fails when it is created rather than later, when a button is pressed.
        callbacks = parentFragment as? ErrorHandlerDialogCallbacks
            ?: activity as? ErrorHandlerDialogCallbacks
            ?: throwErrorHandlerDialogCallbacksNotImplemented()

        arguments?.let {
            dialogId = it.getInt("id")
            titleText = it.getCharSequence("title", null)
            // The message and negative button text must be in the arguments; the !! throws if the
            // fragment was built without them.
            messageText = it.getCharSequence("message", null)!!
            negativeButtonText = it.getCharSequence("negative_button", null)!!
            negativeIntent = it.getParcelable("negative_intent")
            showPositiveButton = it.getBoolean("show_retry_button")
            positiveButtonText = it.getCharSequence("retry_button_text")
            trackingCategory = it.getString("tracking_category")
            // When the key is absent, the dialog stays cancelable.
            isCancelable = it.getBoolean("is_cancelable", true)
        }

        viewModel.trackDialog(messageText)
    }

    /**
     * The value -1 remains only when there are no arguments; create defaults the id to 0.
     */
    private var dialogId = -1

    private var titleText: CharSequence? = null

    private lateinit var messageText: CharSequence

    private lateinit var negativeButtonText: CharSequence
    private var negativeIntent: Intent? = null

    private var showPositiveButton = false
    private var positiveButtonText: CharSequence? = null
    private var trackingCategory : String? = null

    private fun onNegativeButtonClicked(dialog: DialogInterface) {
        callbacks.onDialogNegativeButtonPressed(dialogId, negativeIntent)
        dialog.dismiss()
    }

    private fun onPositiveButtonClicked(dialog: DialogInterface) {
        callbacks.onDialogPositiveButtonPressed(dialogId)
        dialog.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(titleText)
            .setMessage(messageText)
            .setNegativeButton(negativeButtonText) { dialog, _ ->
                onNegativeButtonClicked(dialog)
            }
            .run {
                // The run block keeps the builder chain intact: with the positive button hidden,
                // the builder itself is returned so create() still works.
                if (showPositiveButton) {
                    setPositiveButton(positiveButtonText) { dialog, _ ->
                        onPositiveButtonClicked(dialog)
                    }
                } else {
                    this
                }
            }
            .create()
    }


    companion object {

        fun create(
            id: Int = 0,
            trackingCategory: DialogMessageCategory? = null,
            title: CharSequence?,
            message: CharSequence,
            negativeButtonText: CharSequence,
            negativeIntent: Intent? = null,
            showPositiveButton: Boolean = false,
            positiveButtonText: CharSequence? = null,
            isCancelable: Boolean = true
        ): ErrorDialogFragment {
            val args = Bundle().apply {
                putInt("id", id)
                // Only the category's name string is stored; a null category stores null.
                putString("tracking_category", trackingCategory?.categoryName)
                putCharSequence("title", title)
                putCharSequence("message", message)
                putCharSequence("negative_button", negativeButtonText)
                putBoolean("show_retry_button", showPositiveButton)
                putParcelable("negative_intent", negativeIntent)
                putCharSequence("retry_button_text", positiveButtonText)
                putBoolean("is_cancelable", isCancelable)
            }
            // Settings travel in arguments because Android restores them when it recreates the
            // fragment.
            return ErrorDialogFragment().apply { arguments = args }
        }
    }
}
