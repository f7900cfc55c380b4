package nl.garnolin.mcdpg.amalia.util.kotlin.ext

/**
 * Similar to putAll() method, but this extension function will only put entries if the entry is missing.
 *
 */
fun <K : Any, V> MutableMap<K, V>.putAllIfNotExist(donorMap: Map<K, V?>) {
    // A key whose current value is null counts as missing, and a null donor value never overwrites
    // it.
    for (key in donorMap.keys) {
        if (this[key] == null) {
            val value = donorMap[key]
            value?.let {
                this[key] = value
            }
        }
    }
}
