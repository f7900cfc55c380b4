/*
 * Keeps bookmark DTOs on the device as one JSON array string under a single SharedPreferences key.
 * Each DTO is encoded to a JSON element, the elements are wrapped in an array and the array is
 * turned into a string. get reverses this by decoding the string as a list, and the id lookup
 * searches that decoded list.
 */
package nl.pellatix.edition.bookmark.data.datasource.store

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.encodeToJsonElement
import nl.pellatix.common.storage.SharedPreferencesModule
import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkItemDTO

internal class DeviceBookmarkStore @Inject constructor(
    @SharedPreferencesModule.BookmarkPreferences private val sharedPreferences: SharedPreferences,
    private val json: Json,
) : BookmarkStore {
    // Overwrites any previously stored bookmarks with the given list
    override fun add(bookmarks: List<BookmarkItemDTO>) {
        val bookmarksJson = JsonArray(bookmarks.map { json.encodeToJsonElement(it) })
        sharedPreferences.edit { putString(FAILED_BOOKMARKS, json.encodeToString(bookmarksJson)) }
    }

    /**
     * Returns an empty list when the key is absent, as it is after clear.
     */
    fun get(): List<BookmarkItemDTO> {
        return sharedPreferences.getString(FAILED_BOOKMARKS, null)
            ?.let { json.decodeFromString<List<BookmarkItemDTO>>(it) }
            ?: emptyList()
    }

    /**
     * Decodes the full stored list on each call and returns the first match, or null.
     */
    fun get(contentId: String): BookmarkItemDTO? = get().find { it.contentId == contentId }

    override fun clear() {
        sharedPreferences.edit { remove(FAILED_BOOKMARKS) }
    }

    companion object {
        private const val FAILED_BOOKMARKS = "FAILED_BOOKMARKS"
    }
}
