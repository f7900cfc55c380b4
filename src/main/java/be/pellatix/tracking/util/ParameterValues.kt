/*
 * Reads typed values out of a loosely typed parameter map; each reader falls back to a default.
 */
package be.pellatix.tracking.util

/**
 * The value under [key] as a string, or [defaultValue] when it is absent; when [required], an empty
 * value also takes the default.
 */
fun Map<String, Any>.stringValue(key: String, defaultValue: String, required: Boolean = false): String {
    // Any value is turned into a string with toString, so 5 becomes "5"; only a missing key
    // returns the default here.
    val value = this[key]?.toString() ?: return defaultValue
    // With required set, "" gives defaultValue; otherwise "" is returned as it is.
    return if (required && value.isEmpty()) defaultValue else value
}

/**
 * The value under [key] as a string, or [defaultValue] when it is absent.
 */
fun Map<String, Any>.optionalStringValue(key: String, defaultValue: String?): String? =
    this[key]?.toString() ?: defaultValue

/**
 * The value under [key] as a number, or [defaultValue] when it is absent or not a number.
 */
fun Map<String, Any>.optionalDoubleValue(key: String, defaultValue: Double?): Double? =
    this[key]?.toString()?.toDoubleOrNull() ?: defaultValue
