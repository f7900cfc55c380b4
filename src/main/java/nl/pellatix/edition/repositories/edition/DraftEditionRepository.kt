package nl.pellatix.edition.repositories.edition

import nl.pellatix.common.observer.Observable
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.domain.RepositoryResult

/**
 * Observers are notified as currentValue changes while monitoring runs.
 */
interface DraftEditionRepository : Observable {

	/**
	 * Returns a `() -> Unit` that can be used to stop monitoring.
	 */
	fun startMonitoring(preflightId : String): () -> Unit

	/**
	 * Null until monitoring has produced a first result.
	 */
	val currentValue : RepositoryResult<Edition>?
}
