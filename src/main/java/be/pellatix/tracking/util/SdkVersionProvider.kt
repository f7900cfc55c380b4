/*
 * Gives the SDK version as a fixed string.
 */
package be.pellatix.tracking.util

object SdkVersionProvider {
    /**
     * The version of this tracking SDK, sent with the init config request.
     */
    fun version(): String = "1.0.0"
}
