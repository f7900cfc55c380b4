/*
 * Supplier for an optional Crashlytics instance that always returns null, so callers receive none.
 */
package nl.pellatix.edition.entertainment

import com.google.firebase.crashlytics.FirebaseCrashlytics

private object AmaliaConfigurationConfigure13 : () -> FirebaseCrashlytics? {
    override fun invoke(): FirebaseCrashlytics? = null
}
