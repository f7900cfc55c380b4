/*
 * Builds the error that react native reports from a loosely typed map, with defaults for optional
 * entries.
 */
package nl.pellatix.domain.entity

/**
 * The structure reported by react native to indicate an error.
 */
data class ReactNativeError(
    val message: String,
    val isComponentError: Boolean,
    val stacktrace: String,
    val componentStacktrace: String,
) {
    companion object {
        /**
         * Throws if "errorMessage" is absent or not a String; any other entry that is missing or
         * of another type becomes false or an empty string.
         */
        fun reactNativeErrorOf(error: Map<String, Any?>): ReactNativeError =
            ReactNativeError(
                message = error["errorMessage"] as String,
                isComponentError = error["isComponentError"] as? Boolean ?: false,
                stacktrace = error["stacktrace"] as? String ?: "",
                componentStacktrace = error["componentStacktrace"] as? String ?: "",
            )
    }
}
