/*
 * Collects tracking parameters into a flat map keyed by string. Values are narrowed to Int, Float,
 * Double, Char, Boolean, String or null, and anything else is stored as its toString text. Bundles
 * are merged with append, and createEvent layers the factory defaults under this bundle's values.
 * Sealing freezes the keys present at that moment. The result is flattened into an Android Bundle
 * or checked against fixed size limits.
 */
package nl.pellatix.edition.domain.analytics.dispatcher

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf

/**
 * TrackingEventBundle is a flat key/value bucket for tracking parameters.
 * Values are kept as primitives or strings and can be sealed, flattened into a [Bundle]
 * or checked against the Firebase event limits.
 */
class TrackingEventBundle private constructor() {

    private val data = SealedArrayMap()

    constructor(vararg pairs: Pair<String, Any?>) : this() {
        put(*pairs)
    }

    fun <T> put(vararg pairs: Pair<String, T>) {
        pairs.forEach {
            // Each value is sanitized on entry, so a List or custom object is stored as its text
            // and null stays null.
            data[it.first] = it.second.sanitize()
        }
    }

    fun append(other: TrackingEventBundle): TrackingEventBundle {
        return this.apply {
            other.data.forEach {
                // Copies values without sanitizing them again. Writing a key this bundle has
                // sealed throws IllegalStateException, so the merge can stop partway with earlier
                // keys already copied.
                data[it.key] = it.value
            }
        }
    }

    @Suppress("DuplicatedCode")
    fun flattenByConcatenatingKeys(keySeparator: String): Bundle {
        val bundle = bundleOf()
        // The bundle has only one level, so each path holds a single key and joinToString returns
        // that key unchanged.
        findFlatNodes(this) { paths, value ->
            val newKey = paths.joinToString(keySeparator)
            when (value) {
                is Int -> bundle.putInt(newKey, value)
                is Float -> bundle.putFloat(newKey, value)
                is Double -> bundle.putDouble(newKey, value)
                is Char -> bundle.putChar(newKey, value)
                is Boolean -> bundle.putBoolean(newKey, value)
                is String -> bundle.putString(newKey, value)
                // Null values are skipped, so the key is absent from the Bundle.
                null -> Unit
                else -> error("Unknown type for path '$newKey', value: $value; ${value::class}")
            }
        }
        return bundle
    }

    fun createEvent(eventFactory: EventFactory): TrackingEventBundle {
        // The result starts as a fresh unsealed bundle, so seals on either source never block the
        // merge, and this bundle's values overwrite defaults that share a key.
        return new().append(eventFactory.defaultTrackingBundle()).append(this)
    }

    fun sealCurrentValues() {
        // Works only once; a second call throws IllegalStateException.
        data.seal()
    }

    @VisibleForTesting
    fun dataMap(): Map<String, Any?> = data.dataMapCopy()

    override fun toString(): String {
        return "PrimitiveBundle(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        // Compares contents only and ignores sealed state; a non-bundle argument gives null, which
        // never equals a map.
        val otherData = (other as? TrackingEventBundle)?.data?.dataMapCopy()
        return otherData == data.dataMapCopy()
    }

    override fun hashCode(): Int {
        return data.dataMapCopy().hashCode()
    }

    companion object {
        fun new() = TrackingEventBundle()
        fun new(vararg pairs: Pair<String, Any?>) = TrackingEventBundle(*pairs)
    }

    private fun Any?.sanitize(): Any? {
        return when (this) {
            is Int, is Float, is Double, is Char, is Boolean, is String -> this
            else -> this?.toString()
        }
    }

    private fun propagateLevel(
        onDiscoverNode: (paths: List<String>, node: Any?) -> Unit,
        level: TrackingEventBundle,
        paths: MutableList<String> = arrayListOf()
    ) {
        level.data.forEach { (key, value) ->
            paths.add(key)
            when (value) {
                // Boolean is not listed here, so a stored true reaches the callback as the string
                // "true".
                null, is Int, is String, is Double, is Float, is Char,
                -> onDiscoverNode(paths, value)
                else -> onDiscoverNode(paths, value.toString())
            }
            // Removes the key pushed above, so the shared list is empty again before the next
            // entry.
            paths.removeAt(paths.lastIndex)
        }
    }

    private fun findFlatNodes(
        source: TrackingEventBundle,
        onDiscover: (path: List<String>, value: Any?) -> Unit
    ) {
        propagateLevel(onDiscover, source)
    }

    private inner class SealedArrayMap {

        private val data = mutableMapOf<String, Any?>()
        private var sealed = false
        /**
         * Snapshot taken at seal time; keys added afterwards stay writable.
         */
        private var sealedKeys: Set<String> = setOf()

        operator fun set(index: String, value: Any?) {
            checkSealed(index)
            data[index] = value
        }

        fun forEach(action: (Map.Entry<String, Any?>) -> Unit): Unit {
            data.forEach(action)
        }

        fun seal() {
            check(!sealed) { "SealedArrayMap has already been sealed" }
            sealed = true
            sealedKeys = data.keys.toSet()
        }

        fun checkSealed(key: String) {
            // Passes when the map is unsealed or when the key was added after sealing.
            check(!sealed || !sealedKeys.contains(key)) {
                "This value `$key` in map is sealed, unable to set. This usually means that this value is already added from a global scope in AnalyticsStateRepository.switchToTrackingScope and should not be added"
            }
        }

        @VisibleForTesting
        fun dataMapCopy(): Map<String, Any?> = data.toMap()
    }

    fun checkEventIsWithinLimits(): FirebaseEventLimit {
        val eventName = (this.dataMap()["event"] as? Any)?.toString()
        // The first failing check wins: a 50-character name with 30 parameters yields
        // EventNameLength, not EventParametersLimit.
        return when {
            eventName.isNullOrEmpty() -> FirebaseEventLimit.Invalid.EventUnknown

            eventName.length > 40 ->
                FirebaseEventLimit.Invalid.EventNameLength(eventName)

            // The count includes the "event" entry itself.
            this.dataMap().size > 25 ->
                FirebaseEventLimit.Invalid.EventParametersLimit(eventName)

            this.dataMap().any { (key, _) -> key.length > 40 } ->
                FirebaseEventLimit.Invalid.EventParameterNameLength(eventName)

            // Values are measured as text, so a 101-character value fails and null values pass.
            this.dataMap().any { (_, value) ->
                value?.toString()?.let { it.isNotEmpty() && it.length > 100 } == true
            } ->
                FirebaseEventLimit.Invalid.EventParameterValueLength(eventName)

            else -> FirebaseEventLimit.Valid
        }
    }
}
