/*
 * Its default toUI posts the lambda to the main looper, so it runs later on Android's UI thread.
 */
package nl.pellatix.pdfviewer.lib.domain.util

import android.os.Handler
import android.os.Looper

interface ThreadHelper {
    fun toUI(operation: () -> Any) {
        Handler(Looper.getMainLooper()).post {
            operation.invoke()
        }
    }
}
