/*
 * Retrofit binding that doubles as the remote section definitions data source, so the generated
 * proxy can be handed out as that source directly.
 */
package nl.pellatix.network.api

import androidx.annotation.Keep
import nl.pellatix.data.datasource.SectionDefinitionsRemoteDataSource
import nl.pellatix.data.section.model.SectionDefinitionDataModel
import retrofit2.http.GET

@Keep
interface SectionsListApi : SectionDefinitionsRemoteDataSource {
    @GET("sections")
    override suspend fun fetchSections(): Result<List<SectionDefinitionDataModel>>
}
