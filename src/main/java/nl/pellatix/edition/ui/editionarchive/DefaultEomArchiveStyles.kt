package nl.pellatix.edition.ui.editionarchive

/**
 * The default styling for the Eom Archive.
 */
object DefaultEomArchiveStyles : EomArchiveStyles
