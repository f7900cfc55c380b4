/*
 * Wraps the identifier of a clicked bundle as a value-compared immutable object.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.event

data class BundleClickEvent(val bundleId: String)
