/*
 * Builds and immediately shows a three-button cellular download dialog, wiring each button to one
 * caller-supplied callback and returning the shown dialog so the caller can dismiss it.
 */
package nl.pellatix.edition.ui.eom

import android.app.AlertDialog
import android.content.Context
import nl.pellatix.edition.R

object CnvDownloadNetworkAlert {
    fun showAlert(
        context: Context,
        allowAlways: () -> Unit,
        allowOnce: () -> Unit,
        cancel: () -> Unit
    ): AlertDialog {
        // The positive button maps to allow-always, the negative to allow-once, and the neutral to
        // cancel.
        return AlertDialog.Builder(context)
            .setTitle(R.string.CNV_CellularAlert_title)
            .setMessage(R.string.CNV_CellularAlert_message)
            .setPositiveButton(R.string.CNV_CellularAlert_Button_allowAlways) { _, _ ->
                allowAlways()
            }
            .setNegativeButton(R.string.CNV_CellularAlert_Button_allowOnce) { _, _ ->
                allowOnce()
            }
            .setNeutralButton(R.string.CNV_CellularAlert_Button_cancel) { _, _ ->
                cancel()
            }.show()
    }
}
