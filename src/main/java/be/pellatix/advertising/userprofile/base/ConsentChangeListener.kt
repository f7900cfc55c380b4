/*
 * Declares a callback with a single no-argument method, run when consent changes.
 */
package be.pellatix.advertising.userprofile.base

interface ConsentChangeListener {
    fun onChange()
}
