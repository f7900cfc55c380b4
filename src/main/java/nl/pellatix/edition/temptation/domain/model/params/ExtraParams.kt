package nl.pellatix.edition.temptation.domain.model.params

/**
 * Marker for the extra key/value parameters that can be provided along with Temptation requests.
 */
interface ExtraParams
