/*
 * Flattens nested maps and Android Bundles into a TrackingEventBundle by prefixing each nested key
 * with its parent key and an underscore. The two functions call each other, so mixed nesting is
 * handled at any depth.
 */
package nl.pellatix.edition.domain.analytics.dispatcher

import android.os.Bundle

fun TrackingEventBundle.copyFromMap(data: Map<*, *>?, prefix: String? = null) {
    data?.forEach {
        if (it.key == null) return@forEach
        // For example, {"a": {"b": 1}} stores the key "a_b" with value 1.
        val key = if (prefix != null) "${prefix}_${it.key}" else it.key.toString()
        val value = it.value
        when (value) {
            is Map<*, *> -> copyFromMap(value, key)
            is Bundle -> copyFromBundle(value, key)
            else -> put(key to value)
        }
    }
}

fun TrackingEventBundle.copyFromBundle(data: Bundle, prefix: String? = null): Unit =
    data.keySet().forEach { bundleKey ->
        if (bundleKey == null) return@forEach
        val key =
            if (prefix != null) {
                "${prefix}_$bundleKey"
            } else {
                bundleKey
            }
        val value = data[bundleKey]
        when (value) {
            is Map<*, *> -> copyFromMap(value, key)
            is Bundle -> copyFromBundle(value, key)
            else -> put(key to value)
        }
    }
