// Stand-in for the consent-management platform's library (its server and SDK can't be had): the
// core segment of an IAB TCF v2 consent string for an "accept all" or "reject all" choice, without
// vendors or publisher restrictions.
package com.lorrefen.gdpr_cmplibrary

import android.util.Base64

internal object TcString {
    const val CMP_ID = 0
    const val POLICY_VERSION = 4
    const val PURPOSES = 10

    fun encode(acceptAll: Boolean, timeMillis: Long): String {
        val bits = StringBuilder()
        fun add(value: Long, width: Int) = bits.append(value.toString(2).padStart(width, '0').takeLast(width))
        fun letters(code: String) = code.forEach { add((it - 'A').toLong(), 6) }
        val deciseconds = timeMillis / 100
        add(2, 6) // version
        add(deciseconds, 36) // created
        add(deciseconds, 36) // last updated
        add(CMP_ID.toLong(), 12)
        add(1, 12) // CMP version
        add(1, 6) // consent screen
        letters("EN")
        add(0, 12) // vendor list version
        add(POLICY_VERSION.toLong(), 6)
        add(1, 1) // service specific
        add(0, 1) // non-standard texts
        bits.append((if (acceptAll) "11" else "00").padEnd(12, '0')) // special feature opt-ins
        bits.append((if (acceptAll) "1" else "0").repeat(PURPOSES).padEnd(24, '0')) // purpose consents
        bits.append("0".repeat(24)) // purposes legitimate interest
        add(0, 1) // purpose one treatment
        letters("NL") // publisher country
        add(0, 17) // vendor consents: max vendor id 0, bit field
        add(0, 17) // vendor legitimate interests: max vendor id 0, bit field
        add(0, 12) // publisher restrictions
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = ByteArray(bits.length / 8) { bits.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
