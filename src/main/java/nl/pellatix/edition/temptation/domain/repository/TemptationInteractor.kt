package nl.pellatix.edition.temptation.domain.repository

import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.TemptationPositionsState

/**
 * Returns where paywalls go and how they are shown, rather than the paywalls themselves.
 */
interface TemptationInteractor {

    /**
     * Retrieve the Temptation positions for the given user and configuration.
     *
     * - Parameter userId: Usual identifiable id from the provider. Must be unique for the user.
     * - Returns: The Temptation Result specifying where paywalls are to be shown and how.
     */
    suspend fun getTemptationPositions(
        userId: String,
        config: PayWallConfiguration,
    ): TemptationPositionsState
}
