package nl.pellatix.edition.push.repository

import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingsLocation

interface PushRepository {
    val pushSectionsFlow: StateFlow<List<PushSection>>

    /**
     * Fire-and-forget refresh for the given location, unlike fetchAvailablePushSections which
     * returns the result.
     */
    fun syncPushCategories(
        location: PushSettingsLocation,
    )

    /**
     * Snapshot of the current flow value; it does not suspend or trigger a fetch.
     */
    val pushSections: List<PushSection>
        get() = pushSectionsFlow.value

    /**
     * Sections shown while a fetch is in progress.
     */
    fun getLoadingPushSections(): List<PushSection>

    /**
     * Fetch the push sections from the API and return a result
     * This will also update the categories internally
     */
    suspend fun fetchAvailablePushSections(
        location: PushSettingsLocation
    ): ResultOf<List<PushSection>, NetworkApiException>

    /**
     * Sets the category with the given id into the given state.
     * Does nothing if the category could not be found.
     */
    fun setCategoryEnabled(categoryId: String, enabled: Boolean)
}
