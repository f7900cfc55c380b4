/*
 * Declares the single operation for wiping locally stored user info.
 */
package nl.pellatix.edition.identity.data.datasource.local

@Deprecated("After migrating fully to PipOidc we don't persist the user info anymore.")
internal interface LocalUserInfoDataSource {

    fun clear()
}
