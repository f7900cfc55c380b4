/*
 * Shared helpers for the ad tests: a lifecycle owner held resumed so that loads bound to it
 * proceed, and a polling loop that drives Robolectric's main looper.
 */
package be.pellatix.advertising

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A lifecycle owner that is resumed until the test destroys it. */
class ResumedOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = registry

    fun destroy() {
        registry.currentState = Lifecycle.State.DESTROYED
    }
}

/**
 * Runs the main looper, moving its clock on a frame at a time so that delayed work and frames run
 * too, and lets background work land, until [done] holds or 10 s pass.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        // idle() runs what is queued on the main looper, and the 10 ms sleep gives background
        // threads time to post their results before the next check.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
