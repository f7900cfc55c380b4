/*
 * Gives typed remote config lookups by key plus an activate trigger, and getInstance fetches the
 * shared implementation from the Hilt component provider instead of constructor injection.
 */
package nl.pellatix.edition.repositories

import android.content.Context
import nl.pellatix.edition.injection.HiltInjections

@Deprecated("Replace by actual remote configs which do not use legacy by value")
interface FirebaseRemoteConfigRepository {
    fun getLong(
        key: String
    ): Long

    fun getBoolean(
        key: String
    ): Boolean

    fun activate()

    companion object {
        fun getInstance(
            context: Context
        ): FirebaseRemoteConfigRepository = HiltInjections.getInstance(context) { componentProvider ->
            componentProvider.firebaseRemoteConfigRepository()
        }
    }
}
