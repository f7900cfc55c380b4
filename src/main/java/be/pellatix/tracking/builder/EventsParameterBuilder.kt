/*
 * Turns a loosely typed map into non-empty strings, dropping nulls and the literal texts
 * "undefined" and "null".
 */
package be.pellatix.tracking.builder

object EventsParameterBuilder : Builder<Map<String, Any?>, Map<String, String>> {
    private val CLEAN_TRAILING_QUOTE_REGEX = "^\"|\"$".toRegex()

    override fun build(param: Map<String, Any?>): Map<String, String> {
        return param
            .filterValues { it != "undefined" && it != "null" && it != null }
            .mapValues {
                // Strips one leading and one trailing quote, so "x" becomes x, while "" becomes
                // empty and is removed by the last filter.
                it.value
                    .toString()
                    .replace(CLEAN_TRAILING_QUOTE_REGEX, "")
            }
            .filterValues { it != "" }
    }
}
