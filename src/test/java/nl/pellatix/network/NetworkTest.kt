/*
 * Builds the app's authenticated OkHttpClient and the BFF search API the way the injection modules
 * do, with the BFF host pointed at a MockWebServer. It then checks the path, the app headers and
 * the authorization header for a logged-out reader and a logged-in one. The auth repository reads
 * the mutable token field on each call, so setting token between calls switches the header from
 * Basic to Bearer. A second test shows that the RepositoryResult call adapter turns a bodiless 204
 * into a network failure.
 */
package nl.pellatix.network

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.AppFeature
import nl.pellatix.domain.RepositoryException
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.edition.injection.DataSourceModule
import nl.pellatix.edition.injection.UrlModule
import nl.pellatix.network.di.NetworkModule
import nl.pellatix.network.retrofit.RepositoryResultAdapterFactory
import nl.pellatix.network.retrofit.interceptor.AdvertisementIdAdderInterceptor
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import nl.pellatix.edition.injection.NetworkModule as AppNetworkModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Read by getAccessToken on every request; null means logged out.
     */
    private var token: String? = null
    private val auth = object : AuthRepository {
        override suspend fun getAccessToken() = token
        override suspend fun getUserId() = ""
        override suspend fun getUserEmailAddress(): String? = null
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun aBffCallGoesToTheHostTheLauncherStoredWithTheAppsHeadersAndAuthorization() = runBlocking {
        FeatureToggle.init(context)
        // The launcher's bff_base_host extra, kept where the app keeps it.
        NetworkModule().providesApiHostRepo(context).bffBaseHost = server.url("/bff/").toString()
        // The app's client with bearer and basic fallback, and the search API on the BFF host, as the modules build them.
        val client = AppNetworkModule.provideOkHttpClientWithBearerAndBasicFallback(
            AppFeature.Live,
            GetAccessTokenUseCase(auth),
            AppNetworkModule.provideOkHttpLoggingInterceptor(),
            AdvertisementIdAdderInterceptor(AdvertisementIdProvider(CoroutineScope(Dispatchers.Unconfined), context)),
            AppNetworkModule.provideBasicAuthHelper(context),
            AppNetworkModule.provideChucker(context),
        )
        // Uses the JSON converter from NetworkModule and puts the client in all three client
        // slots.
        val retrofit = NetworkModule().provideRetrofitBuilder(NetworkModule().provideJson(), client, client, client)
        // The base URL comes from the host stored through providesApiHostRepo, so requests go to
        // the mock server under /bff/.
        val search = DataSourceModule.provideBffSearchApi(retrofit, UrlModule.provideBffBaseUrl(context))
        server.enqueue(MockResponse().setBody("""{"query":"kabinet","nrOfHits":1,"results":[{"title":"Kabinet valt"}]}"""))
        // This is the second queued answer, for the logged-in search, and its body is not checked.
        server.enqueue(MockResponse().setBody("{}"))

        assertEquals("Kabinet valt", search.search("kabinet", 10).getOrThrow().results.single().title)
        val anonymous = server.takeRequest()
        // The query and count arguments become query parameters of the search path.
        assertEquals("/bff/search/v2?query=kabinet&count=10", anonymous.path)
        assertEquals("android-6.13.0", anonymous.getHeader("x-app-version"))
        assertEquals("android-go", anonymous.getHeader("x-app-type"))
        assertEquals("li", anonymous.getHeader("x-brand"))
        // While token is null, the client falls back to Basic authorization.
        assertTrue(anonymous.getHeader("authorization")!!.startsWith("Basic "))

        // Once logged in, the access token replaces the basic fallback.
        token = "t-1"
        // The result is ignored, because only the request headers matter here.
        search.search("kabinet", 10)
        assertEquals("Bearer t-1", server.takeRequest().getHeader("authorization"))
    }

    /**
     * A bare API whose call type is RepositoryResult, so Retrofit picks
     * RepositoryResultAdapterFactory for it.
     */
    interface EmptyApi {
        @GET("empty")
        fun empty(): Call<RepositoryResult<ResponseBody>>
    }

    @Test
    fun aSuccessfulAnswerWithoutBodyGivesAFailedResult() {
        // A 204 carries no body; the call answers with a failure instead of throwing.
        server.enqueue(MockResponse().setResponseCode(204))
        // Only the adapter factory is added, because a ResponseBody body needs no converter.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(RepositoryResultAdapterFactory())
            .build().create(EmptyApi::class.java)

        // The adapter gives a non-null body holding the result even though the HTTP answer had
        // none.
        val result = api.empty().execute().body()!!

        // transform hands the error to the second lambda, and returning it lets the test check its
        // type.
        assertTrue(result.transform { _, error -> error } is RepositoryException.Network)
    }
}
