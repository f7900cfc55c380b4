/*
 * Shows the given value's string form as a long Android toast.
 */
package nl.garnolin.mcdpg.video.ui.rn.ext

import android.content.Context
import android.widget.Toast

fun Context.showToast(any: Any?) {
    Toast.makeText(this, any.toString(), Toast.LENGTH_LONG).show()
}
