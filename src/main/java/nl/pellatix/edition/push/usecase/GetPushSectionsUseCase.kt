/*
 * Exposes the push sections from PushRepository in two forms: a Flow for callers that observe
 * changes, and a plain list for a one-off read.
 */
package nl.pellatix.edition.push.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.repository.PushRepository

class GetPushSectionsUseCase @Inject constructor(
    private val pushRepository: PushRepository,
) {
    fun getPushSectionsFlow(): Flow<List<PushSection>> {
        return pushRepository.pushSectionsFlow
    }

    /**
     * Reads the repository's list directly, with no collecting or suspending.
     */
    fun getPushSections(): List<PushSection> {
        return pushRepository.pushSections
    }
}
