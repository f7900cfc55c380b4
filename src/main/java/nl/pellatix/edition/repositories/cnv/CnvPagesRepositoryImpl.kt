/*
 * Adapts the network API's CNV fetch to the domain result type. The API response is converted with
 * toResultOf, and any error becomes a general domain error. Success values pass through unchanged.
 */
package nl.pellatix.edition.repositories.cnv

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.generateGeneralDomainError
import nl.pellatix.domain.base.map
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.network.api.cnv.FetchCnvApi

class CnvPagesRepositoryImpl(
    private val api: FetchCnvApi
) : CnvPagesRepository {

    override suspend fun fetchCnvContent(cnvUrl: String): ResultOf<ArticleDataBundle, DomainError> =
        api.fetchCnvContent(cnvUrl).toResultOf().mapError {
            it.generateGeneralDomainError()
        }.map { it }
}
