package nl.pellatix.edition.viewmodel

import android.content.Context

/**
 * Pairs a ViewModelError with the text shown for it.
 */
interface ErrorDisplayInformation {
    /** The wrapped [ViewModelError] that caused this error dialog to be shown. */
    val viewModelError: ViewModelError

    /**
     * Get the information that is meant to be displayed in a dialog or similar.
     *
     * @param context a provider for the package context, used to retrieve the resources and strings
     * meant to be displayed.
     */
    fun getDefaultMessage(context: Context): CharSequence
}
