package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.annotation.IntRange
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

/**
 * Carrier class that holds the state of the [PdfDocument] in view.
 */
@ExperimentalPSPDFKitApi
class DocumentState(
    val documentUri: Uri,
    val configuration: PdfActivityConfiguration,
    @IntRange(from = 0) startingPage: Int
) {
    /**
     * Backed by Compose state so reads of currentPage recompose when scrollToPage changes it.
     */
    private val currentPageState: MutableState<Int> = mutableStateOf(startingPage)

    /**
     * The page that should be displayed by the [PdfView].
     */
    val currentPage: Int
        get() = currentPageState.value

    /**
     * Setting the page only updates the state; the function never suspends.
     */
    suspend fun scrollToPage(@IntRange(from = 0) page: Int) {
        currentPageState.value = page
    }

    /**
     * The saved list order is URI string, configuration, page, and restore reads the same indices,
     * so both must change together.
     */
    companion object {
        /**
         * The default saver that can be used by Compose to save and restore the state of this class.
         */
        val Saver: Saver<DocumentState, *> = listSaver(
            save = {
                listOf(
                    it.documentUri.toString(),
                    it.configuration,
                    it.currentPage
                )
            },
            restore = {
                DocumentState(
                    Uri.parse(it[0] as String),
                    it[1] as PdfActivityConfiguration,
                    it[2] as Int
                )
            }
        )
    }
}
