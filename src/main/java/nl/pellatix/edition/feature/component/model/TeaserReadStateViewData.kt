/*
 * Wraps one flag telling whether a teaser stays out of read state.
 */
package nl.pellatix.edition.feature.component.model

data class TeaserReadStateViewData(val excludeFromReadState: Boolean)
