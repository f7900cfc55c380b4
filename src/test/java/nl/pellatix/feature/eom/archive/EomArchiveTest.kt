/*
 * Fetches the edition archive from a MockWebServer through the real data source and repository
 * wiring, then maps the result into the archive screen state with a selected edition id. The
 * offline check is stubbed so that only the edition with id e2 counts as on the device, and the
 * mapper turns that into each entry's downloaded flag. Each archiveScreen call makes one request,
 * so queued responses are used in call order.
 */
package nl.pellatix.feature.eom.archive

import android.app.Application
import kotlinx.coroutines.runBlocking
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.entity.MobileEditionInfo
import nl.pellatix.domain.eom.archive.mapper.MobileEditionInfoToMobileEditionArchiveMapper
import nl.pellatix.domain.eom.archive.repository.EomRepository
import nl.pellatix.domain.eom.archive.usecase.FetchEditionArchiveUseCase
import nl.pellatix.edition.injection.DataSourceModule
import nl.pellatix.edition.injection.RepositoryModule
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder
import nl.pellatix.notifications.PageRenderingParser
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The archive lists the editions the server has, with the selected and the downloaded ones marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EomArchiveTest {

    private val server = MockWebServer()
    private val fetchArchive = run {
        val client = OkHttpClient()
        val builder = LegacyMoshiRetrofitBuilder(PageRenderingParser.moshiParserInstance(), client, client, client)
        FetchEditionArchiveUseCase(
            RepositoryModule.provideEomArchiveRepository(DataSourceModule.provideFetchEomArchiveDataSource(builder, server.url("/"))),
            // The edition "e2" is on the device.
            MobileEditionInfoToMobileEditionArchiveMapper(object : EomRepository {
                // The answer is always wrapped in ResultOf.Success, so the offline check never
                // fails here.
                override fun isEditionAvailableOffline(mobileEditionInfo: MobileEditionInfo) = ResultOf.Success(mobileEditionInfo.id == "e2")
            }),
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The use case runs as a suspend call inside runBlocking, and its result goes straight into
     * the mapper along with the selected id.
     */
    private fun archiveScreen(selected: String?) = runBlocking { mapToEomArchiveScreenState(fetchArchive(), selected) }

    @Test
    fun `the archive lists the editions and marks the selected and the downloaded one`() {
        server.enqueue(MockResponse().setBody(ARCHIVE))

        val state = archiveScreen(selected = "e2") as EomArchiveScreenState.Success

        // The request adds the platform and the application mode as query parameters to the
        // archive path.
        assertEquals("/eom/content/archive?platformIdentifier=Android&applicationMode=release", server.takeRequest().path)
        // Each entry holds id, title, downloaded flag, url and mobileEditionUrl; only e2 is
        // downloaded, matching the stub.
        assertEquals(
            listOf(EomArchiveViewData("e1", "Maandag", false, "https://example.test/e1", "/editions/e1"), EomArchiveViewData("e2", "Dinsdag", true, "https://example.test/e2", "/editions/e2")),
            state.available,
        )
        assertEquals("e2", state.selected)
    }

    @Test
    fun `an outdated app is asked to update, any other failure shows the error state`() {
        server.enqueue(MockResponse().setResponseCode(440))
        server.enqueue(MockResponse().setResponseCode(500))

        // The first queued answer, 440, maps to UpdateRequired, and the second call gets the 500
        // and maps to Error.
        assertEquals(EomArchiveScreenState.UpdateRequired, archiveScreen(selected = null))
        assertEquals(EomArchiveScreenState.Error, archiveScreen(selected = null))
    }

    private companion object {
        /**
         * Builds a JSON array of two editions. Every field except id and title follows the same
         * pattern for both, and the URLs are built from the id.
         */
        val ARCHIVE = listOf("e1" to "Maandag", "e2" to "Dinsdag").joinToString(prefix = "[", postfix = "]") { (id, title) ->
            """{"id": "$id", "title": "$title", "mobileEditionUrl": "/editions/$id", "url": "https://example.test/$id",
               "assetBundleUrl": "https://example.test/$id.zip", "publicationTime": 1714550400, "issueDate": 1714550400}"""
        }
    }
}
