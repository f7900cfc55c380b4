/*
 * Tests the section list from HTTP to domain. Each test serves canned responses from a
 * MockWebServer, points the app's stored live feed host at it, and builds Retrofit, the sections
 * repository and the GetListOfSections use case as the app does. The tests fix the request path,
 * the mapping to SectionItem, that a successful list is kept and answered without another request,
 * and how HTTP error codes become GeneralDomainError values that are not kept.
 */
package nl.pellatix.data.section

import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.DpgBrand
import nl.pellatix.data.section.mapper.SectionDefinitionDataModelToDomain
import nl.pellatix.data.section.repository.SectionsRepositoryImpl
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.sections.model.FeaturedSectionItem
import nl.pellatix.domain.sections.model.SectionItem
import nl.pellatix.domain.sections.usecase.GetListOfSections
import nl.pellatix.network.api.SectionsListApi
import nl.pellatix.network.di.NetworkModule
import nl.pellatix.network.httpnetwork.newBaseOkHttpBuilder
import nl.pellatix.network.retrofit.RepositoryResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.DataResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.ResultAdapterFactory
import nl.pellatix.notifications.PageRenderingParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started at construction so its URL exists when sections() runs; JUnit makes a new test
     * instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stopServer() = server.shutdown()

    /**
     * The sections stack as the app wires it: the live feed host (pointed at this machine through the
     * host override the app keeps), the shared client and Moshi parser, Retrofit with the result
     * adapters, the repository and its use case.
     */
    private fun sections(): GetListOfSections {
        val hosts = NetworkModule().providesApiHostRepo(context)
        // Set through one host repository, while the Retrofit below reads it from a second
        // instance, so the value has to reach shared storage rather than live only in this object.
        hosts.liveFeedBaseHost = server.url("/rest/mobile/v5_5/").toString()

        val client = newBaseOkHttpBuilder().build()
        // One client fills all three client slots; only the Moshi parser and the
        // bearer-with-fallback client of the result are used below.
        val builder = NetworkModule().provideLegacyMoshiRetrofitBuilder(PageRenderingParser.moshiParserInstance(), client, client, client)
        val api = Retrofit.Builder()
            .baseUrl(NetworkModule().providesApiHostRepo(context).liveFeedBaseHost!!)
            .addCallAdapterFactory(RepositoryResultAdapterFactory())
            .addCallAdapterFactory(DataResultAdapterFactory())
            .addCallAdapterFactory(ResultAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(builder.moshiParser))
            .client(builder.bearerWithFallbackClient)
            .build()
            .create(SectionsListApi::class.java)
        // The featured sections come from a data source built for the brand, not from the server.
        return GetListOfSections(
            SectionsRepositoryImpl(FeaturedSectionsDataSourceImpl(DpgBrand.Libelle), api, SectionDefinitionDataModelToDomain()),
        )
    }

    @Test
    fun fetchesTheSectionListFromTheFeedServerAndMapsItToTheDomain() = runBlocking {
        // One response: a top-level section with one subsection, whose fields line up by position
        // with the SectionItem values expected below.
        server.enqueue(MockResponse().setBody(
            """[{"id":"news","title":"Nieuws","menuTitle":"Nieuws","emphasis":true,
               "subsections":[{"id":"home","title":"Binnenland","menuTitle":"Binnen","emphasis":false,"subsections":[]}]}]""",
        ))
        val useCase = sections()

        val expected = listOf(SectionItem("news", "Nieuws", "Nieuws", true, listOf(SectionItem("home", "Binnenland", "Binnen", false, emptyList()))))
        assertEquals(ResultOf.Success(expected), useCase.fetchSections())
        // The base URL's path is kept and the endpoint's relative path is added to it.
        assertEquals("/rest/mobile/v5_5/sections", server.takeRequest().path)

        // The list is kept: a second call does not reach the server.
        assertEquals(ResultOf.Success(expected), useCase.fetchSections())
        // Still one request after two calls: the second result came from the list the repository
        // kept.
        assertEquals(1, server.requestCount)
        // The top-list sections end with a fixed video entry from the brand's featured data
        // source.
        assertEquals(FeaturedSectionItem.Video(url = "https://www.magazine-a.example/video"), useCase.fetchTopListSections().last())
    }

    @Test
    fun serverErrorsBecomeDomainErrorsAndAreNotKept() = runBlocking {
        // Three responses queued in order, one per call below: 503, then 440, then an empty list.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(440))
        server.enqueue(MockResponse().setBody("[]"))
        val useCase = sections()

        // 503 becomes BackendUnavailable and 440 UpdateRequired; since neither is kept, the third
        // call still reaches the server and gets the empty list.
        assertEquals(ResultOf.Error(GeneralDomainError.BackendUnavailable), useCase.fetchSections())
        assertEquals(ResultOf.Error(GeneralDomainError.UpdateRequired), useCase.fetchSections())
        assertEquals(ResultOf.Success(emptyList<SectionItem>()), useCase.fetchSections())
    }

    @Test
    fun serverErrorsOtherThan500And503AreBackendErrors() = runBlocking {
        // 502 is neither 500 nor 503, so it falls into the general BackendError.
        server.enqueue(MockResponse().setResponseCode(502))
        val useCase = sections()

        assertEquals(ResultOf.Error(GeneralDomainError.BackendError), useCase.fetchSections())
    }
}
