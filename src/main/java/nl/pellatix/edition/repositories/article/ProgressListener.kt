/*
 * Declares an empty interface with no members.
 */
package nl.pellatix.edition.repositories.article

interface ProgressListener
