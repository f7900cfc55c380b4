/*
 * Shows a three-button alert built from the CNV_CellularAlert strings, asking whether to allow
 * large file downloads always, once, or not at all. Each button first runs its own callback and
 * then dismiss, so the caller can hide the dialog in dismiss alone. All callbacks default to
 * no-ops.
 */
package nl.pellatix.edition.edition.widget

import androidx.compose.runtime.Composable
import nl.pellatix.edition.edition.R
import nl.pellatix.edition.edition.stringValueOf
import nl.pellatix.edition.ui.components.dialog.AlertButtonViewData
import nl.pellatix.edition.ui.components.dialog.MultipleButtonsAlertDialog

/**
 * LargeFilesDownloadConsentView
 *
 * @param allowAlways
 * allow always downloading data
 * @param allowOnce
 * allow one time downloading
 */
@Composable
fun LargeFilesDownloadConsentView(
    allowAlways: () -> Unit = {},
    allowOnce: () -> Unit = {},
    dismiss: () -> Unit = {},
) {
    // Buttons run in the order allow always, allow once, then cancel. The consent callback runs
    // before dismiss. Cancel and an outside dismiss request call only dismiss, so neither consent
    // callback runs.
    MultipleButtonsAlertDialog(
        title = stringValueOf(R.string.CNV_CellularAlert_title),
        text = stringValueOf(R.string.CNV_CellularAlert_message),
        buttons = listOf(
            AlertButtonViewData(
                text = stringValueOf(R.string.CNV_CellularAlert_Button_allowAlways),
                onClick = {
                    allowAlways()
                    dismiss()
                }
            ),
            AlertButtonViewData(
                text = stringValueOf(R.string.CNV_CellularAlert_Button_allowOnce),
                onClick = {
                    allowOnce()
                    dismiss()
                }
            ),
            AlertButtonViewData(
                text = stringValueOf(R.string.CNV_CellularAlert_Button_cancel),
                onClick = { dismiss() }
            )
        ),
        onDismissRequest = { dismiss() }
    )
}
