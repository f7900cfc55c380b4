/*
 * Looks up the entry for a key through the repository, then hands that entry to the repository's
 * read-count increase.
 */
package nl.pellatix.edition.domaindata.readhistory.domain

import javax.inject.Inject

class IncrementHistoryReadCountUseCase
    @Inject
    constructor(
        private val repository: ReadHistoryRepository,
    ) {
        suspend operator fun invoke(historyKey: String) =
            repository.run {
                increaseHistoryReadCount(getReadHistoryInfo(historyKey))
            }
    }
