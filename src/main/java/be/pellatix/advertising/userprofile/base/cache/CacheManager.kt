/*
 * Caches string values in the private SharedPreferences file "store", each wrapped as a JSON
 * CacheEntry stamped with an expiration one day after the write. Writes go through store, and
 * reads go through entry, which decodes the JSON and gives null for missing or undecodable data.
 * The date is kept as Date.toString text and parsed back by expiration. value returns the stored
 * value whatever its date.
 */
package be.pellatix.advertising.userprofile.base.cache

import android.content.Context
import androidx.core.content.edit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CacheManager(
    private val context: Context,
    private val json: Json = Json,
    private val gregorianCalendarFactory: GregorianCalendarFactory = GregorianCalendarFactory(),
) {

    /**
     * Overwrites any earlier entry for the key; the edit block applies asynchronously. A null
     * value is stored, and value reads it back the same as a missing key.
     */
    fun store(key: String, value: String?) {
        val sharedPreferences = context.getSharedPreferences("store", Context.MODE_PRIVATE)
        sharedPreferences.edit {
            putString(
                key,
                json.encodeToString(
                    CacheEntry(
                        value = value,
                        date = expirationDateAsString(),
                    )
                )
            )
        }
    }

    fun remove(key: String) {
        val sharedPreferences = context.getSharedPreferences("store", Context.MODE_PRIVATE)
        sharedPreferences.edit {
            remove(key)
        }
    }

    fun value(key: String): String? {
        return entry(key)?.value
    }

    /**
     * The pattern mirrors Date.toString text, so a write on Monday at 10:00 reads back as Tuesday
     * 10:00; unparsable text gives null.
     */
    fun expiration(key: String): Date? {
        return entry(key)?.let {
            val df = SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.ENGLISH)
            try {
                df.parse(it.date)
            } catch (e: ParseException) {
                null
            }
        }
    }

    private fun entry(key: String): CacheEntry? {
        val sharedPreferences = context.getSharedPreferences("store", Context.MODE_PRIVATE)
        return try {
            // A missing key reads as an empty string, and any SerializationException while
            // decoding is turned into null.
            json.decodeFromString<CacheEntry>(sharedPreferences.getString(key, "") ?: "")
        } catch (e: SerializationException) {
            null
        }
    }

    /**
     * Adds EXPIRATION_DATE_OFFSET days to the current time on a calendar from the factory.
     */
    private fun expirationDateAsString(): String {
        val gregorianCalendar = gregorianCalendarFactory.instance()
        gregorianCalendar.time = Date()
        gregorianCalendar.add(Calendar.DATE, EXPIRATION_DATE_OFFSET)
        return gregorianCalendar.time.toString()
    }

    private val EXPIRATION_DATE_OFFSET = 1
}
