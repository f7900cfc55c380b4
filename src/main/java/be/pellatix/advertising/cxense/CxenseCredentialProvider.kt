/*
 * Hands the Cxense SDK a fixed user name and API key, and treats two providers as equal when both
 * values match.
 */
package be.pellatix.advertising.cxense

import io.piano.android.cxense.CredentialsProvider

class CxenseCredentialProvider(
    private val cxUser: String,
    private val cxApiKey: String,
) : CredentialsProvider {
    override fun getUsername() = cxUser
    override fun getApiKey() = cxApiKey
    override fun getDmpPushPersistentId() = ""

    override fun equals(other: Any?): Boolean {
        return other != null && other is CxenseCredentialProvider && cxUser == other.cxUser && cxApiKey == other.cxApiKey
    }

    override fun hashCode(): Int {
        // Summing keeps equal providers at equal hashes.
        return cxUser.hashCode() + cxApiKey.hashCode()
    }
}
