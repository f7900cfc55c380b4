/*
 * Contract for extra marketing position parameters as a string key and value.
 */
package nl.pellatix.edition.temptation.domain.model

@Deprecated("Deprecated")
interface MarketingPositionExtraParams {

    val key: String
    val value: String
}
