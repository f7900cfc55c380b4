/*
 * Contract for a stored push preference that is read as a flow and written with a suspending call.
 */
package nl.pellatix.edition.data

import kotlinx.coroutines.flow.Flow

interface EditionPushSectionsDataSource {
    val pushPreferenceFlow: Flow<Boolean>
    suspend fun setPushPreference(preference: Boolean)
}
