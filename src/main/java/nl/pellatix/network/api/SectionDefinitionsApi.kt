/*
 * Older binding for the sections endpoint, returning the list wrapped in DataResult;
 * SectionsListApi calls the same path.
 */
package nl.pellatix.network.api

import nl.pellatix.data.section.model.SectionDefinitionDataModel
import nl.pellatix.domain.DataResult
import retrofit2.http.GET

/**
 * @deprecated Use [SectionsListApi] instead.
 */
interface SectionDefinitionsApi {
    @GET("sections")
    @Deprecated("Use SectionsListApi#fetchSections instead.")
    suspend fun fetchEditionArchive(): DataResult<List<SectionDefinitionDataModel>>
}
