/*
 * Wraps a failed event or context build as a SnowplowError: the fixed schema plus a content map
 * holding the error type's name, the method and its parameters.
 */
package be.pellatix.tracking.snowplow

/**
 * Builds the tracking-error data sent in place of an event or context that could not be built,
 * under the configured tracking error schema.
 */
class SnowplowErrorBuilder(private val trackingErrorSchema: String) {

    enum class ErrorType {
        DeepLink,
        Context
    }

    data class SnowplowError(val schema: String, val content: Map<String, Any>)

    /**
     * Each parameter value is turned into a string with toString, so the content holds only
     * strings under "parameters"; an empty map stays empty.
     */
    fun build(errorType: ErrorType, method: String, parameters: Map<String, Any>) = SnowplowError(
        schema = trackingErrorSchema,
        content = mapOf(
            "errorType" to errorType.name,
            "method" to method,
            "parameters" to parameters.mapValues { it.value.toString() }
        )
    )
}
