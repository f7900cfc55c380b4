/*
 * Declares the edition tracking type, which has no members to implement.
 */
package nl.pellatix.edition.edition.tracking

internal interface EditionTrackingDelegate
