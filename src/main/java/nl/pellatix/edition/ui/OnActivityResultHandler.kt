/*
 * Gives hosts a launcher that starts an Intent and returns its result.
 */
package nl.pellatix.edition.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface OnActivityResultHandler {
    val resultLauncher: ActivityResultLauncher<Intent>
}
