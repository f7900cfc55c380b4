/*
 * Exposes the SDK's version as a fixed string constant.
 */
package be.pellatix.advertising.banner.builder.util

object SdkVersionProvider {
    val version: String = "6.3.2"
}
