package nl.pellatix.edition.viewmodel

import android.content.Intent
import androidx.fragment.app.Fragment
import nl.pellatix.edition.ui.ErrorDialogFragment
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import unnamed.DialogMessageCategory

/**
 * The receiver must be both a Fragment and an ErrorHandlerDialogCallbacks; the dialog is shown
 * with childFragmentManager, so it belongs to this fragment and can reach its callbacks.
 */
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
