/*
 * Describes one ad slot: its name, its static configuration JSON, and whether its impressions are
 * counted for re-rendering.
 */
package nl.pellatix.edition.advertisement.domain.model

data class Advertisement(val slotName: String, val configJson: String, val reRenderEnabled: Boolean)
