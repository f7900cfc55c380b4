/*
 * Drops entries whose value is null, e.g. {a=1, b=null} becomes {a=1}.
 */
package be.pellatix.advertising.banner.base

internal fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
  return mapNotNull { entry ->
    entry.value?.let { entry.key to it }
  }.toMap()
}
