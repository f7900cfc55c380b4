/*
 * Wraps a tag URN string; as a data class, equal strings make equal values.
 */
package nl.garnolin.mcdpg.amalia.push.provider.data

public data class MCDPGTagUrn(
    val urn: String
)
