/*
 * Uses the parent fragment if it owns a back dispatcher, otherwise the context if it does, and
 * otherwise null.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment

fun Fragment.findOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? {
    return parentFragment as? OnBackPressedDispatcherOwner ?: (context as? OnBackPressedDispatcherOwner)
}
