/*
 * Declares one suspending lookup that yields an external address as an okhttp HttpUrl.
 */
package nl.pellatix.domain.myenvironment

import okhttp3.HttpUrl

interface MyEnvironmentRepository {
    suspend fun fetchMyEnvironmentExternalUrl(): HttpUrl
}
