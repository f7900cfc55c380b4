/*
 * Two URL variants: a square one with a size, and another with an optional value.
 */
package nl.pellatix.common.extensions

internal sealed class UrlDescription {
    class SquareUrlDescription(private val key: String, val url: String, val size: Int) : UrlDescription()
    class OtherUrlDescription(private val key: String, private val url: String, private val value: String? = null) : UrlDescription()
}
