/*
 * Declares access to mobile editions: the selected edition is observed as a Flow, while lookups by
 * id or latest, selection changes and cover downloads are suspending calls. The lookups and the
 * cover download return ResultOf values that carry a success or an error type.
 */
package nl.pellatix.edition.domain.repository

import java.io.File

import kotlinx.coroutines.flow.Flow

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.model.MobileEditionErrorResult
import nl.pellatix.edition.domain.model.MobileEditionSuccessResult

interface MobileEditionRepository {

    fun getSelectedEdition(): Flow<ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult>>
    suspend fun getEditionById(id: String): ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult>
    /**
     * rootUrl defaults to null, so callers may omit it.
     */
    suspend fun getLatestEdition(rootUrl: String? = null): ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult>
    suspend fun selectLatestMobileEdition()
    suspend fun selectMobileEditionById(id: String)
    suspend fun getCnvCover(url: String): ResultOf<File, DomainError>
}
