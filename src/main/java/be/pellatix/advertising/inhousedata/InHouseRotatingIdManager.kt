/*
 * Derives a rotating id by MD5-hashing the dmoi with the current year and period. It returns null
 * unless a positive rotation frequency is configured.
 */
package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.userprofile.base.model.UserProfileConfig

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date

class InHouseRotatingIdManager(private val config: UserProfileConfig.InHouseData) {
    // Hashes the dmoi with the year and the current rotation period, so the id changes every rotatingFrequencyInDays days
    fun calculateRotatingUserId(dmoi: String, currentDate: Date = Date()): String? {
        return config.rotatingFrequencyInDays?.takeIf { it > 0 }?.let { rotatingFrequencyInDays ->
            with(Calendar.getInstance()) {
                time = currentDate
                // With a frequency of 7, days of year 14 to 20 give period 2. Because the year is
                // part of the input, the period restarts each January.
                md5("$dmoi${get(Calendar.YEAR)}${get(Calendar.DAY_OF_YEAR) / rotatingFrequencyInDays}ROTATING_ID_SALT")
            }
        }
    }

    private fun md5(input: String): String {
        // Sign 1 keeps the number positive. padStart restores the leading zeros that toString
        // drops: a digest starting with 0x0a yields 31 hex digits, which are padded to 32.
        return BigInteger(1, MessageDigest.getInstance("MD5")
            .digest(input.toByteArray()))
            .toString(16).padStart(32, '0')
    }
}
