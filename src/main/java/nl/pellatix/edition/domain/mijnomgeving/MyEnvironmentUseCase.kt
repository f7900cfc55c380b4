/*
 * Fetches the external My Environment URL from the repository on demand and returns it unchanged
 * to the caller.
 */
package nl.pellatix.edition.domain.mijnomgeving

import javax.inject.Inject
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository
import okhttp3.HttpUrl

class MyEnvironmentUseCase @Inject constructor(
    private val myEnvironmentRepository: MyEnvironmentRepository
) {

    suspend fun execute(): HttpUrl {
        return myEnvironmentRepository.fetchMyEnvironmentExternalUrl()
    }
}
