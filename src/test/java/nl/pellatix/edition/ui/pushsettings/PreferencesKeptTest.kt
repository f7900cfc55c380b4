/*
 * A MockWebServer stands in for the BFF. It records every PUT and answers every request with one
 * push section whose categories count as subscribed only once a recorded body subscribed them, so
 * whatever a screen shows afterwards is what the app sent. Before each test the server URL is
 * written into the app's host preferences file, which the app reads when it starts. The test
 * registers a push token, opens the onboarding push step, then the push settings twice and the
 * large-file preferences twice. Each reopened screen must show the earlier choice, and each is
 * opened only after that choice has reached the server.
 */
package nl.pellatix.edition.ui.pushsettings

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import java.util.concurrent.CopyOnWriteArrayList
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity
import nl.pellatix.edition.viewmodel.pushsettings.PushSettingsViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The onboarding's push step, the push settings and the large-file preferences change
 * their settings, and the screens opened again show what was kept.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class PreferencesKeptTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh server and an empty
     * record.
     */
    private val server = MockWebServer()

    /** The choices the app sent the BFF. */
    private val sent = CopyOnWriteArrayList<String>()

    /**
     * Matches the exact compact JSON text, so different spacing or key order would not count. Once
     * any body has held {"id":"sport","subscribed":true}, follows("sport") stays true for the rest
     * of the test.
     */
    private fun follows(id: String) = sent.any { """{"id":"$id","subscribed":true}""" in it }

    @Before
    fun start() {
        // The BFF answers that the reader follows nothing but what the app sent it: what the screens show after is
        // what the app kept.
        server.dispatcher = object : Dispatcher() {
            // Runs on the server's thread while the test thread reads sent, hence the
            // copy-on-write list.
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Stored as path, a space, then body; the token check at the end of the test
                // relies on this layout.
                if (request.method == "PUT") sent += "${request.path} ${request.body.readUtf8()}"
                // The subscribed flags are recomputed on every request, so each answer reflects
                // everything sent so far; every path gets this same body.
                return MockResponse().setBody(
                    """[{"title": "Nieuws", "categories": [{"id": "sport", "title": "Sport", "subscribed": ${follows("sport")}},
                        {"id": "breaking", "title": "Breaking", "subscribed": ${follows("breaking")}, "enabledDuringOnboarding": true}]}]"""
                )
            }
        }
        // Started first, because server.url() is needed for the preferences file below.
        server.start()
        // The BFF is this machine. The app reads its host (where the launcher's QA extras put it) when it starts, so
        // it is kept before: Robolectric's data folder of the app holds the preferences file.
        RuntimeEnvironment.getTempDirectory().createIfNotExists("nl.pellatix.edition-dataDir").resolve("shared_prefs").toFile()
            .apply { mkdirs() }.resolve("HostSharedPrefs.xml")
            .writeText("""<map><string name="bff_base_host">${server.url("/")}</string></map>""")
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Builds the activity through create, start and resume and returns it.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The categories followed, once the push settings in [fragment] have loaded. */
    private fun followed(fragment: Fragment): List<String> {
        // Scoped to the fragment, this is the view model the fragment shows.
        val viewModel = ViewModelProvider(fragment)[PushSettingsViewModel::class.java]
        lateinit var sections: List<PushSection>
        // Waits until the filtered sections are a Success and loading has finished, keeping the
        // sections from that same check.
        waitUntil { (viewModel.filteredPushSections.value as? ResultOf.Success)?.value?.also { sections = it } != null && viewModel.pushCategoriesLoading.value == false }
        // A null checked counts as not followed; ids keep the server's order within each section.
        return sections.flatMap { it.categories }.filter { it.checked == true }.map { it.id }
    }

    /**
     * The !! fails the test if the screen has no push settings fragment.
     */
    private fun PushSettingsActivity.settings() = supportFragmentManager.findFragmentById(R.id.fragment_push_settings)!!

    @Test
    fun `the push step, the push settings and the large-file switch keep what the reader chose`() {
        // Hands the app a push token through the messaging service; the final path check expects
        // every subscribe to use it.
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onNewToken("token-1")
        // single() requires the onboarding activity to hold exactly one fragment; the push
        // settings sit in its child manager.
        val onboarding = open(OnboardingPushSettingsActivity::class.java).supportFragmentManager.fragments.single()
        // Breaking shows as followed while the server still reports nothing subscribed, so the
        // check comes from the app.
        assertEquals(listOf("breaking"), followed(onboarding.childFragmentManager.findFragmentById(R.id.fragment_push_settings)!!))

        // Each choice reaches the BFF on the repository's debounced sync; a screen that loads before the repository
        // has read the stored choice shows the BFF's list alone, so each screen opens after the sync.
        waitUntil(timeoutMs = 20_000) { follows("breaking") }
        val settings = open(PushSettingsActivity::class.java).settings()
        assertEquals(listOf("breaking"), followed(settings))
        // The reader taps Sport's switch: it shows on, and the choice goes to the BFF under the device's push token.
        fun sport() = settings.requireView().composeNodes().dropWhile { "Sport" !in it.texts() }
            .first { it.config.contains(SemanticsProperties.ToggleableState) }
        // sport() searches the node tree afresh on each call, because recomposition replaces
        // nodes. dropWhile skips nodes until one with the text Sport, and the first toggleable
        // node from there is its switch.
        sport().config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { sport().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        waitUntil(timeoutMs = 20_000) { follows("sport") }
        // Expected in the server's category order, Sport before Breaking, whatever order they were
        // chosen in.
        assertEquals(listOf("sport", "breaking"), followed(open(PushSettingsActivity::class.java).settings()))
        // Only bodies carrying a subscribed flag are checked, and each must have gone to the
        // subscribe path ending in this token.
        assertTrue(sent.filter { "\"subscribed\"" in it }.all { it.startsWith("/pushcategory/v1/subscribe/token-1 ") })

        // Each call opens a new preferences activity and returns the view model of its single
        // fragment.
        fun largeFiles() = ViewModelProvider(open(LargeFileDownloadingPreferencesActivity::class.java).supportFragmentManager.fragments.single())[LargeFileDownloadingPreferencesViewModel::class.java]
        val switch = largeFiles()
        // Changes the consent through the view model rather than the switch; the wait below checks
        // that the model reports it on.
        switch.warnUser(true)
        waitUntil { switch.uiModel.value.checked }
        // A new screen reads the stored consent.
        val again = largeFiles()
        // A separate activity and view model can only show the switch on by reading what was
        // stored.
        waitUntil { again.uiModel.value.checked }
    }
}
