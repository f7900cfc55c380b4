/*
 * Loads mobile editions through the API and publishes the selected one in a state flow that starts
 * as a successful Initial value. Each selection call builds a URL from the injected root plus
 * "latest" or an id, fetches it, and emits the mapped result into that flow. Cover PDFs come
 * separately from the injected data source.
 */
package nl.pellatix.edition.data

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import nl.pellatix.common.extensions.mutable
import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.mapSuspend
import nl.pellatix.domain.base.success
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.edition.domain.model.MobileEditionErrorResult
import nl.pellatix.edition.domain.model.MobileEditionSuccessResult
import nl.pellatix.edition.domain.repository.MobileEditionRepository
import nl.pellatix.edition.foundation.coroutines.Coroutines
import nl.pellatix.network.api.edition.FetchMobileEditionApi
import nl.pellatix.network.url.EomUrl

import okhttp3.HttpUrl

class MobileEditionRepositoryImpl @Inject constructor(
    @EomUrl private val eomUrl: HttpUrl,
    private val mobileEditionApi: FetchMobileEditionApi,
    private val pdfImageDataSource: PdfImageDataSource
) : MobileEditionRepository {

    /**
     * Shared by both selection calls; each emit replaces the held value, so observers only see the
     * newest selection state.
     */
    private val selectedEdition: StateFlow<ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult>> =
        MutableStateFlow(success(MobileEditionSuccessResult.Initial))

    override fun getSelectedEdition(): StateFlow<ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult>> = selectedEdition

    override suspend fun selectLatestMobileEdition() {
        selectedEdition.mutable().emit(getLatestEdition())
    }

    override suspend fun selectMobileEditionById(id: String) {
        // Emitting Loading with the id first lets observers react to this edition before the
        // network result replaces it.
        selectedEdition.mutable().emit(success(MobileEditionSuccessResult.Loading(id)))
        val edition = getEditionById(id)
        selectedEdition.mutable().emit(edition)
    }

    override suspend fun getLatestEdition(rootUrl: String?): ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult> {
        // Plain concatenation adds no separator, so a root ending in /eom/ gives /eom/latest and
        // the root needs its trailing slash.
        val url = "${rootUrl ?: eomUrl}latest"
        val mobileEditionResult = mobileEditionApi.loadEdition(url)
        return mobileEditionResult.toDomainResponse()
    }

    override suspend fun getEditionById(id: String): ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult> {
        val url = "$eomUrl$id"
        val mobileEditionResult = mobileEditionApi.loadEdition(url)
        // Passing the URL puts it into any error; the latest-edition path passes none, so its
        // errors carry null.
        return mobileEditionResult.toDomainResponse(url)
    }

    /**
     * Runs the download on Coroutines.IO so callers need not switch context.
     */
    override suspend fun getCnvCover(url: String): ResultOf<File, DomainError> =
        withContext(Coroutines.IO) { pdfImageDataSource.downloadPdf(url) }

    /**
     * Turns the API Result into ResultOf, wrapping a loaded edition in Success and any failure,
     * with the optional URL, in MobileEditionErrorResult.
     */
    private suspend fun Result<MobileEdition>.toDomainResponse(url: String? = null): ResultOf<MobileEditionSuccessResult, MobileEditionErrorResult> =
        toResultOf()
            .mapSuspend {
                MobileEditionSuccessResult.Success(it)
            }.mapError {
                MobileEditionErrorResult(url, it)
            }
}
