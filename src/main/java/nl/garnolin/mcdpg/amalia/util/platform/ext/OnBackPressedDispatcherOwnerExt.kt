package nl.garnolin.mcdpg.amalia.util.platform.ext

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner

/**
 * The callback is always enabled and bound to lifecycleOwner, so it takes effect only while that
 * owner is started and is removed when the owner is destroyed.
 */
fun OnBackPressedDispatcherOwner.onBackPressed(lifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) {
    onBackPressedDispatcher.addCallback(
        lifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
}
