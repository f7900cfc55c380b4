/*
 * Turns the repository's stream of selected-edition results into domain results, and attaches a
 * pay wall state to each loaded edition. Each emission goes through mapToEditionDomainResult; for
 * a loaded edition, that method asks the auth repository for a user id and the pay wall repository
 * for the edition's pay wall state. The mapped result then goes to ensureReadHistoryCache, which
 * requests read history info for that edition's keys. Both steps suspend in order for each
 * emission, so the next repository value is not handled until they finish.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.mapper.MobileEditionToReadHistoryKeysMapper
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.model.MobileEditionErrorResult
import nl.pellatix.edition.domain.model.MobileEditionSuccessResult
import nl.pellatix.edition.domain.repository.MobileEditionRepository
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository

class ObserveSelectedMobileEditionUseCase @Inject constructor(
    private val mobileEditionRepository: MobileEditionRepository,
    private val payWallRepository: PayWallRepository,
    private val authRepository: AuthRepository,
    private val readHistoryRepository: ReadHistoryRepository,
    private val mobileEditionToReadHistoryKeysMapper: MobileEditionToReadHistoryKeysMapper,
) {

    /**
     * Nothing runs until the flow is collected, because map and onEach only add work that happens
     * on collection.
     */
    operator fun invoke(): Flow<EditionDomainResult> {
        return mobileEditionRepository.getSelectedEdition()
            .map { result ->
                mapToEditionDomainResult(result)
            }
            .onEach { domainResult ->
                ensureReadHistoryCache(domainResult)
            }
    }

    private suspend fun mapToEditionDomainResult(
        result: ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult>,
    ): EditionDomainResult {
        // Initial and Loading pass through as they are, and an error keeps only the edition id
        // from its error value.
        return when (result) {
            is ResultOf.Success -> {
                when (val success = result.value) {
                    MobileEditionSuccessResult.Initial -> EditionDomainResult.Initial

                    is MobileEditionSuccessResult.Loading -> EditionDomainResult.Loading(success.editionId)

                    is MobileEditionSuccessResult.Success -> {
                        val readerEdition = success.edition
                        // The pay wall is looked up again on every Success emission, even when the
                        // same edition is emitted twice.
                        val payWallState = getPayWall(success.edition.id)
                        EditionDomainResult.Success(
                            edition = readerEdition,
                            payWallState = payWallState
                        )
                    }
                }
            }

            is ResultOf.Error -> EditionDomainResult.Error(result.error.editionId)
        }
    }

    /**
     * Builds an edition-scoped pay wall configuration and pairs it with the current user id; the
     * repository's state is returned unchanged.
     */
    private suspend fun getPayWall(editionId: String): PayWallState {
        val payWallConfiguration = PayWallConfiguration.Edition(editionId)
        val identifier = authRepository.getUserId()
        return payWallRepository.getPayWalls(payWallConfiguration, identifier)
    }

    private suspend fun ensureReadHistoryCache(result: EditionDomainResult) {
        // The safe cast turns every non-Success result into null, so those results make no read
        // history request.
        val edition = (result as? EditionDomainResult.Success)?.edition
        if (edition != null) {
            val readHistoryInfoKeys = mobileEditionToReadHistoryKeysMapper.map(edition)
            // The returned info is discarded, so this call is made only for what the repository
            // does when it is read.
            readHistoryRepository.getReadHistoryInfo(readHistoryInfoKeys)
        }
    }
}
