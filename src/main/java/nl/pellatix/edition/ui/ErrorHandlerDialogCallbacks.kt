package nl.pellatix.edition.ui

import android.content.Intent

/**
 * Must be implemented by the parent fragment or the hosting activity of an ErrorDialogFragment, or
 * its onCreate throws.
 */
interface ErrorHandlerDialogCallbacks {
    /**
     * The negative button was pressed
     * @param [dialogId] the id that was set as an argument when the dialog was created
     * @param [action] the (optional) data sent along when the negative button was pressed
     */
    fun onDialogNegativeButtonPressed(dialogId: Int, action: Intent?)

    /**
     * The positive button was pressed, this callback will only be called if whoever created the dialog
     * requested that the positive button was shown. (argument `show_retry_button` has to be true)
     * @param [dialogId] the id that was set as an argument when the dialog was created
     */
    fun onDialogPositiveButtonPressed(dialogId: Int)
}
