/*
 * Exposes the repository's read-count decrease as an injectable callable that takes a whole
 * ReadHistoryInfo rather than a key.
 */
package nl.pellatix.edition.domaindata.readhistory.domain

import javax.inject.Inject

import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo

class DecrementHistoryReadCountUseCase
    @Inject
    constructor(
        private val repository: ReadHistoryRepository,
    ) {
        suspend operator fun invoke(history: ReadHistoryInfo) = repository.decreaseHistoryReadCount(history)
    }
