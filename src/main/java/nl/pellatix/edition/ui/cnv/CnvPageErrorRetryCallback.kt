package nl.pellatix.edition.ui.cnv

/**
 * Interface to be notified about events that happen inside the fragment when the buttons have been
 * clicked.
 */
interface CnvPageErrorRetryCallback {

    /**
     * Called when the user clicks on the retry button.
     */
    fun onRetryClicked()
}
