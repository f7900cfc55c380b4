package nl.pellatix.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * Copies the content of the string in the clipboard
 *
 * @param context Context to display the toast in
 */

fun String.copyTextToClipboard(context: Context) {
    // Null when the service is unavailable; the copy is then skipped, yet the toast below still
    // shows.
    val clipboard = ContextCompat.getSystemService(
        context,
        ClipboardManager::class.java
    )

    // "text" is only the user-visible clip label, not the content.
    val clip: ClipData = ClipData.newPlainText("text", this)
    clipboard?.setPrimaryClip(clip)

    // Shown regardless of whether setPrimaryClip ran.
    Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_LONG).show()
}
