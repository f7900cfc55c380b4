/*
 * Turns temptation positions from the interactor into paywall state, keeping only the paywalls of
 * the requested types. Each call makes one interactor request. A None result from the interactor
 * and an empty filtered list both become PayWallState.None. Otherwise the paywalls are returned
 * together with the raw response they came from.
 */
package nl.pellatix.edition.temptation.data.repository

import nl.pellatix.edition.temptation.domain.model.PayWall
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.domain.model.TemptationPositionsState
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository
import nl.pellatix.edition.temptation.domain.repository.TemptationInteractor
import nl.pellatix.edition.temptation.utils.toModel

class PayWallRepositoryImpl(
    private val temptationInteractor: TemptationInteractor
) : PayWallRepository {

    override suspend fun getPayWalls(config: PayWallConfiguration, userId: String, typeFilter: List<PayWallType>)
            : PayWallState = when (val positionsState = temptationInteractor.getTemptationPositions(userId, config)) {
        is TemptationPositionsState.None -> PayWallState.None
        is TemptationPositionsState.Available -> {
            val list: List<PayWall> = positionsState.response.toModel(typeFilter)
            // A response whose filter keeps no paywall is treated as no response at all, so
            // callers never receive an Available state with an empty list.
            if (list.isEmpty()) PayWallState.None
            else PayWallState.Available(list, positionsState.response)
        }
    }
}
