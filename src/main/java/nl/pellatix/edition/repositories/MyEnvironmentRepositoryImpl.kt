/*
 * Builds the outward link to the user's environment page by copying the base URL and appending
 * query parameters. These are the consent auth id, whether dark mode is on at call time, and the
 * access token. The function suspends because the token lookup does.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import okhttp3.HttpUrl

class MyEnvironmentRepositoryImpl(
    private val baseUrl: HttpUrl,
    private val consentConfigurationRepository: ConsentConfigurationRepository,
    private val authRepository: AuthRepository
) : MyEnvironmentRepository {

    override suspend fun fetchMyEnvironmentExternalUrl(): HttpUrl {
        return baseUrl.newBuilder()
            .addQueryParameter("authid", consentConfigurationRepository.authId)
            .addQueryParameter("darkmode", isDarkModeEnabled().toString())
            .addAccessTokenParameter("accessToken")
            .build()
    }

    /**
     * When getAccessToken returns null, the parameter is left out entirely rather than added
     * empty.
     */
    private suspend fun HttpUrl.Builder.addAccessTokenParameter(parameterName: String): HttpUrl.Builder {
        return this.apply {
            authRepository.getAccessToken()?.let { addQueryParameter(parameterName, it) }
        }
    }

    companion object
}
