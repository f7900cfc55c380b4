/*
 * A package-wide switch; while it is false, the optional file-storage debug logging is skipped.
 */
package nl.pellatix.edition.repositories.article

internal val logFileStorage = false
