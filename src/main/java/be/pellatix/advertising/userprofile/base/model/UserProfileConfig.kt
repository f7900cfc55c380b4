/*
 * Models two alternative configuration shapes as a sealed hierarchy, so a when over
 * UserProfileConfig can be exhaustive without an else branch.
 */
package be.pellatix.advertising.userprofile.base.model

sealed class UserProfileConfig {
    data class Cxense(
        val username: String,
        val apiKey: String,
        val persistedQueryIds: Map<String, String>?,
        val siteGroupIds: Map<String, Set<String>>?
    ) : UserProfileConfig()

    data class InHouseData(
        val environment: String,
        val apiKey: String,
        val rotatingFrequencyInDays: Int?
    ) : UserProfileConfig()
}
