@file:JvmName("DocumentStateKt")

package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.annotation.IntRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

/**
 * Creates a [DocumentState] that can be used to load and display the given document in a [PdfView].
 * @param documentUri The files URI to be loaded.
 * @param configuration [PdfActivityConfiguration] used to configure the behaviour of the given document.
 * @param startingPage The index of the page to be shown at startup, defaults to `0`.
 */
@Composable
@ExperimentalPSPDFKitApi
fun rememberDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration? = PdfActivityConfiguration.Builder(LocalContext.current).build(),
    @IntRange(from = 0) startingPage: Int = 0
): DocumentState {
    val context = LocalContext.current
    // The URI and configuration are keys, so changing either builds a new state starting at
    // startingPage; a change to startingPage alone is ignored.
    return rememberSaveable(
        documentUri,
        configuration,
        saver = DocumentState.Saver
    ) {
        DocumentState(
            documentUri,
            configuration ?: PdfActivityConfiguration.Builder(context).build(),
            startingPage
        )
    }
}
