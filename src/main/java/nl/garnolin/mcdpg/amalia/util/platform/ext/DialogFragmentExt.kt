package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The callback returns true to consume back; false lets the dialog handle it.
 */
fun DialogFragment.onBackPressed(onBackPressed: () -> Boolean) {
    // Back is handled on key up (or a missing event); key down is left to the dialog.
    val listener = DialogInterface.OnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && !(event?.action == KeyEvent.ACTION_DOWN) && onBackPressed()
    }

    val observer = object : DefaultLifecycleObserver {

        // The listener is only attached while resumed and is re-attached on each resume, in case
        // the dialog was recreated.
        override fun onResume(owner: LifecycleOwner) {
            dialog?.setOnKeyListener(listener)
        }

        override fun onPause(owner: LifecycleOwner) {
            dialog?.setOnKeyListener(null)
        }
    }

    // Each call adds another observer, and later listeners replace earlier ones on the dialog.
    lifecycle.addObserver(observer)
}
