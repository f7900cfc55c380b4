/*
 * Flattens a targeting map to strings: null values are dropped, and collections become
 * comma-separated text.
 */
package be.pellatix.advertising.banner.builder

public class TargetingBuilder : Builder<Map<String, Any?>, Map<String, String>> {
    fun build(input: Map<String, Any?>): Map<String, String> =
        input.filterValues { it != null }.mapValues {
            // For example, [1, null, 2] becomes "1, 2".
            if (it.value is Collection<*>) {
                (it.value as Collection<*>).filterNotNull().joinToString(transform = Any::toString)
            } else {
                it.value.toString()
            }
        }
}
