/*
 * Reports the SDK version as a fixed string that does not depend on runtime state.
 */
package be.pellatix.advertising.userprofile.builder.util

internal object SdkVersionProvider {
    fun version(): String {
        return "5.0.0"
    }
}
