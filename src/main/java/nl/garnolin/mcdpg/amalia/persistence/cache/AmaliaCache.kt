package nl.garnolin.mcdpg.amalia.persistence.cache

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * A utility class for caching data in SharedPreferences.
 * Provides methods to store and retrieve boolean, string, and float values,
 * as well as serializing objects to JSON.
 *
 * @param context The context used to access SharedPreferences.
 */
@Deprecated("use AmaliaCacheDataStore instead, this class is deprecated")
internal class AmaliaCache(context: Context) {
    /**
     * Uses a different preferences file from AmaliaCacheDataStore, so values written here are not
     * visible through the DataStore.
     */
    private val prefs = context.getSharedPreferences("AmaliaPrefs", Context.MODE_PRIVATE)

    val gson: Gson by lazy { GsonBuilder().create() }

    fun setBoolean(key: String, value: Boolean) {
        // apply() writes asynchronously; a read right after sees the in-memory value, but the disk
        // write may not have finished.
        prefs.edit()?.putBoolean(key, value)?.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun setString(key: String, value: String) {
        prefs.edit()?.putString(key, value)?.apply()
    }

    /**
     * The default is an empty string, so a missing key reads as "" unless a null default is passed
     * explicitly.
     */
    fun getString(key: String, defValue: String = ""): String? = prefs.getString(key, defValue)

    fun setObject(key: String, value: Any?) {
        val json = gson.toJson(value)
        // The "_json" suffix keeps object keys apart from plain string keys; reading one back must
        // add the same suffix.
        setString("${key}_json", json)
    }

    fun setFloat(key: String, value: Float) {
        prefs.edit()?.putFloat(key, value)?.apply()
    }

    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(key, defValue)
}
