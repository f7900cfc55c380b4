/*
 * Declares two read-only boolean init options for the user profile.
 */
package nl.pellatix.edition.repositories

interface UserProfileConfigRepository {
    val userProfileInitOptionClearCache: Boolean
    val userProfileInitOptionShipped: Boolean
}
