/*
 * Stores boolean and string preferences by key through suspending setters, and exposes each key as
 * a Flow of nullable values.
 */
package nl.pellatix.data.datasource

import kotlinx.coroutines.flow.Flow

interface UserPreferencesDataSource {
    suspend fun setBoolean(key: String, value: Boolean)
    suspend fun setString(key: String, value: String)

    fun getString(key: String): Flow<String?>
    fun getBoolean(key: String): Flow<Boolean?>
}
