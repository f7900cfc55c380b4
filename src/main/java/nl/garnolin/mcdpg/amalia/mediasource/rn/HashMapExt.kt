/*
 * Reads a key from a string-keyed map as the caller's type, falling back to the default when the
 * key is absent.
 */
package nl.garnolin.mcdpg.amalia.mediasource.rn

import java.util.HashMap

fun <ReturnType> HashMap<String, Any>.getOrDefaultCompat(key: String, defaultValue: ReturnType): ReturnType {
    var result = defaultValue
    try {
        // This tests for the key rather than for null, so a key stored with a null value yields
        // null, not the default.
        if (containsKey(key)) {
            @Suppress("UNCHECKED_CAST")
            result = this[key] as ReturnType
        }
    } catch (e: Exception) {
    }
    return result
}
