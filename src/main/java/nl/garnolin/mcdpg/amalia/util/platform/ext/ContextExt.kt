/*
 * Follows the ContextWrapper baseContext chain until it reaches an AppCompatActivity. Returns null
 * for a null receiver or when a context that is not a wrapper ends the chain.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

fun Context?.activity(): AppCompatActivity? {
    var context = this
    while (context !is AppCompatActivity) {
        context = (context as? ContextWrapper)?.baseContext ?: return null
    }
    return context
}
