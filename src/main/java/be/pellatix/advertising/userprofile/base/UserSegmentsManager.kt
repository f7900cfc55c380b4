/*
 * Declares access to segment sets keyed by name, and a cache reset.
 */
package be.pellatix.advertising.userprofile.base

interface UserSegmentsManager {
    fun segments(): Map<String, Set<String>>
    fun resetCache()
}
