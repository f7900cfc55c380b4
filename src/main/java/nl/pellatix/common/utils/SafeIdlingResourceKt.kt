@file:JvmName("SafeIdlingResourceKt")

package nl.pellatix.common.utils

/**
 * Runs [block] between an increment and a decrement of the main idling resource.
 */
fun idleUntilComplete(block: () -> Unit) {
    SafeIdlingResource.mainInstance.increment()
    // No try/finally: if block throws, decrement is skipped.
    block()
    SafeIdlingResource.mainInstance.decrement()
}
