/*
 * Local storage contract that exposes push sections as a nullable flow and replaces them with a
 * suspending update.
 */
package nl.pellatix.edition.push.data

import kotlinx.coroutines.flow.Flow
import nl.pellatix.edition.push.data.model.PushSection

interface PushSectionLocalStorage {

    val pushSectionsFlow: Flow<List<PushSection>?>
    suspend fun updatePushSections(newValue: List<PushSection>)

}
