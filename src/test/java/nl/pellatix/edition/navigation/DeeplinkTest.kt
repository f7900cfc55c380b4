/*
 * Pins how deep-link URLs are classified. The converter combines a matcher built from the hosts in
 * the app's resources, a URL extractor and the login state. The tests read Router destinations or
 * raw Deeplink values from it. setUp initialises FeatureToggle first and builds the resolver and
 * converter fresh for each test, so a change to the loggedIn flag is seen at conversion time. The
 * last test wraps the same converter and hosts in a RouterImpl to check how deep links restricted
 * to allowed hosts are handled.
 */
package nl.pellatix.edition.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri

import nl.pellatix.common.DpgBrand
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.component.navigation.DeeplinkDestinationConverterImpl
import nl.pellatix.edition.component.navigation.DeeplinkMatcher
import nl.pellatix.edition.component.navigation.DeeplinkUrlExtractor
import nl.pellatix.edition.component.web.WebContentIntegration
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository
import nl.pellatix.edition.data.bottombar.BottomBarItemDataSource
import nl.pellatix.edition.domain.bottombar.SelectBottomBarTabUseCase
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdUseCase
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.navigation.model.GameOverlay
import nl.pellatix.edition.repositories.BottomTabBarConfigRepositoryImpl
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository
import nl.pellatix.edition.util.hostresolver.instance
import nl.pellatix.network.httpnetwork.ApiHostResolver

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Every boolean lookup answers false and every number zero, so no remote flag steers routing
     * here.
     */
    private val config = ConfigProvider(object : ConfigManager {
        override val map = HashMap<String, Boolean>()
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
        override fun getDouble(key: String) = 0.0
    })
    /**
     * Read by isLoggedIn on every call, so setting it inside a test changes what the next
     * conversion sees.
     */
    private var loggedIn = false
    /**
     * Only isLoggedIn carries state; every other member does nothing or answers false.
     */
    private val login = object : AuthenticationFlowHelper {
        override fun login(activity: Activity) = Unit
        override suspend fun isSsoSessionFlow(activity: androidx.fragment.app.FragmentActivity) = false
        override fun isLoggedIn() = loggedIn
        override suspend fun logout(activity: Activity) = Unit
        override suspend fun logoutNoDialog() = Unit
        override fun addObserver(o: () -> Unit) = Unit
        override fun removeObserver(o: () -> Unit) = Unit
    }
    private lateinit var hosts: ApiHostResolver
    private lateinit var converter: DeeplinkDestinationConverter

    @Before
    fun setUp() {
        FeatureToggle.init(context)
        // The hosts the app's resources name (https://www.edition.example/ is the home site).
        hosts = ApiHostResolver.instance(context)
        // One extractor instance is shared by the matcher and the converter.
        val extractor = DeeplinkUrlExtractor()
        converter = DeeplinkDestinationConverterImpl(
            DeeplinkMatcher(hosts, DpgBrand.Libelle, extractor),
            extractor,
            IsLoggedInUseCase(login),
        )
    }

    /**
     * Parses with Android's Uri and converts through the converter built in setUp.
     */
    private fun destinationOf(url: String) = converter.toDestination(Uri.parse(url))

    @Test
    fun eachKindOfLinkBecomesItsDestination() {
        assertEquals(Destination.Home, destinationOf("https://www.edition.example/"))
        // Both the login path on the home host and the login host's root map to Login. The second
        // flag is the login state at conversion, false here.
        assertEquals(Destination.Login(false, false), destinationOf("https://www.edition.example/login"))
        assertEquals(Destination.Login(false, false), destinationOf("https://login.edition.example/"))
        assertEquals(Destination.PushSettings, destinationOf("https://www.edition.example/push-settings"))
        assertEquals(
            Destination.Dossier("https://www.edition.example/nieuws/verkiezingen-storystream"),
            destinationOf("https://www.edition.example/nieuws/verkiezingen-storystream"),
        )
        // An author page on the home host passes through as a Url destination with the link
        // unchanged.
        assertEquals(
            Destination.Url("https://www.edition.example/auteur/jan-jansen"),
            destinationOf("https://www.edition.example/auteur/jan-jansen"),
        )
        assertEquals(Destination.Edition("123"), destinationOf("https://www.edition.example/editie/id/123"))
        // The article id is the part after "a-" in this link form and after "~b" in the next one,
        // where the trailing slash is dropped. That gives 9f8e7 and 4c5d.
        assertEquals(Destination.Article("9f8e7"), destinationOf("https://www.edition.example/nieuws/a-9f8e7"))
        assertEquals(Destination.Article("4c5d"), destinationOf("https://www.edition.example/nieuws/een-titel~b4c5d/"))
        // The game id follows "~g", and the query string becomes the game's parameters: level=2
        // gives mapOf("level" to "2").
        assertEquals(
            Destination.Game(GameOverlay.LegacyGame("12"), mapOf("level" to "2")),
            destinationOf("https://www.edition.example/puzzels/sudoku~g12?level=2"),
        )
        // A publication link yields the game name and the final path segment. The segment between
        // them is not part of the destination.
        assertEquals(
            Destination.Game(GameOverlay.GamePublication("wordle", "987"), emptyMap()),
            destinationOf("https://www.edition.example/puzzels/woord/spel/wordle/publicatie/2024-01-01/987"),
        )
        assertEquals(Destination.Search, destinationOf("https://www.edition.example/zoeken"))
        // A page the app has no screen for lands on the home screen.
        assertEquals(Destination.Home, destinationOf("https://www.edition.example/over-ons/contact"))
    }

    @Test
    fun loginLinksCarryTheLoginStateAtConversion() {
        // Set before conversion, so Login's second value comes out true.
        loggedIn = true
        assertEquals(Destination.Login(false, true), destinationOf("https://www.edition.example/login"))
    }

    @Test
    fun linksThatLookAlikeButNameNoTargetStayUndefined() {
        // Each link has the shape of a dossier or game link but lacks the part that names its
        // target.
        val undefined = listOf(
            "https://www.edition.example/nieuws/-storystream",
            "https://www.edition.example/puzzels/sudoku",
        )
        // The link is the assertion message, so a failure names the link that did not give
        // Undefined wrapping its own Uri.
        undefined.forEach { assertEquals(it, Deeplink.Undefined(Uri.parse(it)), converter.toDeeplink(Uri.parse(it))) }
        // An author page elsewhere is not the site's author page.
        assertEquals(Destination.Home, destinationOf("https://elders.example/auteur/jan-jansen"))
    }

    @Test
    fun aLinkOffTheAllowedHostsIsRefusedAndAnAllowedOneOpensInTheBrowser() {
        // Built with inert collaborators: no user, a fixed account URL, no paywalls, and locally
        // recorded analytics. The hosts and converter are the ones from setUp.
        val router = RouterImpl(
            SelectBottomBarTabUseCase(BottomTabBarConfigRepositoryImpl(BottomBarItemDataSource(DpgBrand.Libelle, config))),
            hosts,
            config,
            converter,
            GetUserIdBlockingUseCase(NoUser),
            GetUserIdUseCase(NoUser),
            object : MyEnvironmentRepository {
                override suspend fun fetchMyEnvironmentExternalUrl(): HttpUrl = "https://account.edition.example/".toHttpUrl()
            },
            object : PayWallRepository {
                // Always answers PayWallState.None, whatever configuration or filter it is given.
                override suspend fun getPayWalls(config: PayWallConfiguration, userId: String, typeFilter: List<PayWallType>) =
                    PayWallState.None
            },
            TemptationRouterImpl(),
            RecordingAnalytics(context).trackingManager(),
            WebContentIntegration(ExternalContentResolveUseCase(NoCredentials, WebContentIntegrationRepository()), config),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // With restrictToWhitelistedDomains set, a host outside the resource hosts leads to no
        // started activity at all.
        router.navigateTo(activity, Destination.Deeplink("https://elders.example/pagina", restrictToWhitelistedDomains = true))
        assertNull(shadowOf(activity).nextStartedActivity)

        router.navigateTo(activity, Destination.Deeplink("https://www.edition.example/over-ons", restrictToWhitelistedDomains = true))
        // On an allowed host, the router hands the link to an ACTION_VIEW intent that carries the
        // link as its data.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.edition.example/over-ons", browser.dataString)
    }

    /**
     * No token and no e-mail address, with an empty user id, for both user-id use cases.
     */
    private object NoUser : AuthRepository {
        override suspend fun getAccessToken(): String? = null
        override suspend fun getUserId() = ""
        override suspend fun getUserEmailAddress(): String? = null
    }

    /**
     * Returns each URL unchanged as an HttpUrl and adds no headers.
     */
    private object NoCredentials : CredentialedContentRepository {
        override suspend fun asCredentialedContentUrl(original: String) = original.toHttpUrl()
        override suspend fun extraHeaders() = emptyMap<String, String>()
    }
}
