/*
 * Reports whether debug behaviour is on; it always returns false.
 */
package be.pellatix.tracking.base.util

object BuildConfigHelper {
    fun isDebug() = false
}
