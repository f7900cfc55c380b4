/*
 * Converts a Map into a Bundle, one entry per stringified key, for Int, String, Boolean, Double
 * and Float values and non-empty lists of maps, strings or ints. Nested maps go through toBundle
 * again, and lists of maps go through listToBundle. Unsupported input is logged as a warning and
 * left out.
 */
package nl.pellatix.common.extensions

import android.os.Bundle

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

@Deprecated("use `bundleOf` instead.")
fun Any.toBundle(): Bundle {
    val bundle = Bundle()
    // A receiver that is not a map gives an empty Bundle after a warning.
    val pairMap = if (this is Map<*, *>) {
        this
    } else {
        logWarn(
            "Unsupported type ${this::class.java.simpleName} ",
            IllegalArgumentException("Unsupported type ${this::class.java.simpleName}")
        )
        return bundle
    }
    pairMap.keys.forEach { keyAsAny ->
        val key = keyAsAny.toString()
        // The value is looked up by the original key; the stringified key names the Bundle
        // entry.
        when (val value = pairMap[keyAsAny]) {
            is Int -> bundle.putInt(key, value)
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is List<*> -> {
                when (value.isNotEmpty()) {
                    // The first element alone decides which array type the whole list is stored
                    // as.
                    true -> when (value[0]) {
                        is Map<*, *> -> value.listToBundle().also { content ->
                            bundle.putParcelableArray(key, content)
                        }

                        is String -> bundle.putStringArray(key, (value as List<String>).toTypedArray())
                        is Int -> bundle.putIntArray(key, (value as List<Int>).toIntArray())
                        else -> when (value[0]) {
                            null -> logWarn(
                                "Unknown type! for key $key value list witrh null " +
                                        "value as member: ${value::class.java.simpleName}<unknown> "
                            )

                            else -> logWarn(
                                "Unknown type! for key $key value list: " +
                                        "${value::class.java.simpleName}<${value[0]!!::class.java.simpleName}> "
                            )
                        }
                    }

                    // Empty lists are not stored at all, only logged.
                    false -> logWarn(
                        "Unknown type! for key $key, value empty list: " +
                                "${value::class.java.simpleName}"
                    )
                }
            }

            else -> bundle.putParcelable(key, value?.toBundle())
        }
    }

    return bundle
}

/**
 * Null items are dropped. Each other item becomes a Bundle through toBundle, so an item that is
 * not a map becomes an empty Bundle.
 */
fun List<*>.listToBundle(): Array<Bundle> =
    this.mapNotNull { mapItem ->
        mapItem?.toBundle()
    }.toTypedArray()

/**
 * The warning is written only when Tolbaaken has a logger set; otherwise the message is dropped.
 */
private inline fun logWarn(message: String, throwable: Throwable? = null) {
    Tolbaaken.logger?.let { logger ->
        Tolbaaken.log(logger, null, message, throwable, TolbaakenLogLevel.Warn)
    }
}
