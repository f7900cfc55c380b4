package nl.pellatix.edition.temptation.domain.repository

import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.model.PayWallType

/**
 * Source of the paywalls shown to a user for a given configuration.
 */
interface PayWallRepository {

    /**
     *  Retrieve the PayWalls that are available.
     *
     *  - Parameter config: The configuration object for which certain PayWalls need to be retrieved.
     *  - Parameter userId: Usual identifiable id from the provider.
     *  - Parameter typeFilter: The types of PayWall that you want to present to your user. Empty by default.
     *  - Returns: The PayWalls that are configured for the case.
     *
     */
    suspend fun getPayWalls(
        config: PayWallConfiguration,
        userId: String,
        typeFilter: List<PayWallType> = emptyList(),
    ): PayWallState
}
