package be.pellatix.advertising.userprofile.builder

object EventsParameterBuilder : Builder<Map<String, Any?>, Map<String, String>> {

    private const val NULL_VALUE: String = "null"

    private const val UNDEFINED_VALUE: String = "undefined"

    private const val EMPTY_VALUE: String = ""

    /**
     * Removes only one leading and one trailing double quote, so "\"abc\"" becomes abc while inner
     * quotes stay.
     */
    private val CLEAN_TRAILING_QUOTE_REGEX = "^\"|\"$".toRegex()

    /**
     * Empty strings are dropped only after quote stripping, so a value of "\"\"" is removed too.
     */
    override fun build(param: Map<String, Any?>): Map<String, String> {
        return param
            // First filter null, undefined and null values
            .filterNot { (_, value) -> value == UNDEFINED_VALUE || value == NULL_VALUE || value == null }
            // Transform all allowed values to String
            .mapValues { (_, value) -> value.toString().replace(CLEAN_TRAILING_QUOTE_REGEX, "") }
            // Finally filter empty string
            .filterNot { (_, value) -> value == EMPTY_VALUE }
    }

}
