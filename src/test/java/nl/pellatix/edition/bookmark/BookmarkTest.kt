/*
 * Drives bookmarking through its use cases against a MockWebServer, with a real
 * BookmarkRepositoryImpl whose failed-bookmark storage sits on the test application's
 * SharedPreferences and on an in-memory store. UpdateBookmarkUseCase gets a stub login state and a
 * config whose only true switch is isBookmarkingEnabled, so the login state alone decides the
 * outcome. Each test enqueues responses before the calls that consume them and takes the recorded
 * requests in the order they were sent, so a request left untaken shifts every later takeRequest.
 */
package nl.pellatix.edition.bookmark

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.bookmark.data.BookmarkDataModule
import nl.pellatix.edition.bookmark.data.datasource.FailedBookmarksDataSource
import nl.pellatix.edition.bookmark.data.datasource.store.DeviceBookmarkStore
import nl.pellatix.edition.bookmark.data.datasource.store.MemoryBookmarkStore
import nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl
import nl.pellatix.edition.bookmark.domain.GetBookmarksListUseCase
import nl.pellatix.edition.bookmark.domain.IsArticleBookmarkedUseCase
import nl.pellatix.edition.bookmark.domain.UpdateBookmarkUseCase
import nl.pellatix.edition.bookmark.domain.UpdateBookmarkUseCase.BookmarkResult
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.network.di.NetworkModule
import nl.pellatix.network.retrofit.RetrofitBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Bookmark an article, see it in the list, remove it; logged out, login comes first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkTest {

    /**
     * A field, so each test gets a new server with an empty queue.
     */
    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val repository = run {
        val client = OkHttpClient()
        val json = NetworkModule().provideJson()
        val preferences = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE)
        // The API's base URL is the server's root. The failed-bookmarks source gets both the
        // device store, which is given the same Json as Retrofit, and a memory store.
        BookmarkRepositoryImpl(
            BookmarkDataModule.provideBookmarkApi(RetrofitBuilder(client, client, client, json), server.url("/")),
            FailedBookmarksDataSource(DeviceBookmarkStore(preferences, json), MemoryBookmarkStore()),
        )
    }

    /** The reader's login state; bookmarking (and with it its login requirement) is switched on. */
    private class Login(val loggedIn: Boolean) : AuthenticationFlowHelper, Observable by ObservableBase() {
        override fun login(activity: Activity) = Unit
        override suspend fun isSsoSessionFlow(activity: FragmentActivity) = false
        /**
         * The only answer in this stub that varies; with false, the update gives LoginRequired, as
         * the second test checks.
         */
        override fun isLoggedIn() = loggedIn
        override suspend fun logout(activity: Activity) = Unit
        override suspend fun logoutNoDialog() = Unit
    }

    /**
     * A new use case and Login on each call, so each call can have its own login state while all
     * of them share one repository.
     */
    private fun updateBookmark(loggedIn: Boolean) = UpdateBookmarkUseCase(
        repository,
        Login(loggedIn),
        ConfigProvider(object : ConfigManager {
            override val map = HashMap<String, Boolean>()
            // Only the bookmarking switch reads true; every other boolean key is false.
            override fun getBoolean(key: String) = key == "isBookmarkingEnabled"
            override fun getString(key: String) = ""
            override fun getDouble(key: String) = 0.0
        }),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `a bookmark is sent and listed, and a removal is sent too`() = runBlocking {
        // The response to the PUT echoes the event as bookmarked.
        server.enqueue(MockResponse().setBody(bookmarkEvents(true)))
        assertEquals(BookmarkResult.Success, updateBookmark(loggedIn = true)("abc123", true))
        // Checked straight after the update, so the repository's bookmarked state must already be
        // set when the update returns.
        assertTrue(IsArticleBookmarkedUseCase(repository)("abc123"))
        val put = server.takeRequest()
        assertEquals("PUT /userdata/v1/bookmarks", "${put.method} ${put.path}")
        // Checked by substring: contentId must be followed directly by changedOn, whose value is
        // not compared.
        assertTrue(put.body.readUtf8().contains("\"contentId\":\"abc123\",\"changedOn\":"))

        // A list call takes two responses: the list page first, then the bookmark events, in the
        // order the requests are made.
        server.enqueue(MockResponse().setBody(LIST))
        server.enqueue(MockResponse().setBody("""{"bookmarkEvents": []}"""))
        val list = (GetBookmarksListUseCase(repository)() as ResultOf.Success).value
        // The first page starts at position 0.
        assertEquals("/list/v3/bookmarks?startPosition=0", server.takeRequest().path)
        assertEquals(listOf("Kabinet valt"), list.listTeasers.map { it.title })
        // Taken so that the removal's request is the next one on the record.
        server.takeRequest() // the list syncs the bookmarks

        server.enqueue(MockResponse().setBody(bookmarkEvents(false)))
        // The result of the removal is not checked, only its effect on the state and on the
        // request.
        updateBookmark(loggedIn = true)("abc123", false)
        assertFalse(IsArticleBookmarkedUseCase(repository)("abc123"))
        assertTrue(server.takeRequest().body.readUtf8().contains("\"bookmarked\":false"))
    }

    @Test
    fun `logged out, bookmarking asks for a login and the list answers that login is required`() = runBlocking {
        // Nothing is enqueued for this call, and the first recorded request below is the list
        // call, so the logged-out update sends no request.
        assertEquals(BookmarkResult.LoginRequired, updateBookmark(loggedIn = false)("abc123", true))
        assertFalse(IsArticleBookmarkedUseCase(repository)("abc123"))

        // Two 401s are queued so that a second request made during the listing also gets one.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        val list = GetBookmarksListUseCase(repository)()
        // A 401 comes back as the domain error LoginRequired rather than as a network error.
        assertEquals(GeneralDomainError.LoginRequired, (list as ResultOf.Error).error)
        assertEquals("/list/v3/bookmarks?startPosition=0", server.takeRequest().path)
    }

    /**
     * One event for abc123 with a fixed changedOn and the given bookmarked flag.
     */
    private fun bookmarkEvents(bookmarked: Boolean) =
        """{"bookmarkEvents": [{"contentId": "abc123", "changedOn": "2024-01-01T08:00:00Z", "bookmarked": $bookmarked}]}"""

    private companion object {
        /**
         * One teaser with only shortId and title set, and no further pages.
         */
        val LIST = """
            {"listTeasers": [{"shortId": "abc123", "externalUrl": null, "title": "Kabinet valt", "label": null,
              "subLabel": null, "image": null, "publishedAt": null}], "hasMoreTeasers": false, "lastTeaserNumber": 1}
        """.trimIndent()
    }
}
