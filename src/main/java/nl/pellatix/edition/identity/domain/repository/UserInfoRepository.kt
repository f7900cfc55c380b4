/*
 * Deprecated contract whose one operation clears the user's data.
 */
package nl.pellatix.edition.identity.domain.repository

@Deprecated("")
interface UserInfoRepository {
    fun clearUserData()
}
