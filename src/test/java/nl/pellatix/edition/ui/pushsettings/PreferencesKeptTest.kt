package nl.pellatix.edition.ui.pushsettings

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Issue 13, job 8: the onboarding's push step, the push settings and the large-file preferences change
 * their settings, and the screens opened again show what was kept.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class PreferencesKeptTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        // The BFF keeps answering that the reader follows nothing: what the screens show after is what the app kept.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                """[{"title": "Nieuws", "categories": [{"id": "sport", "title": "Sport", "subscribed": false},
                    {"id": "breaking", "title": "Breaking", "subscribed": false, "enabledDuringOnboarding": true}]}]"""
            )
        }
        server.start()
        // The BFF is this machine. The app reads its host (where the launcher's QA extras put it) when it starts, so
        // it is kept before: Robolectric's data folder of the app holds the preferences file.
        RuntimeEnvironment.getTempDirectory().createIfNotExists("nl.pellatix.edition-dataDir").resolve("shared_prefs").toFile()
            .apply { mkdirs() }.resolve("HostSharedPrefs.xml")
            .writeText("""<map><string name="bff_base_host">${server.url("/")}</string></map>""")
    }

    @After
    fun stop() = server.shutdown()

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The categories followed, once the push settings in [fragment] have loaded. */
    private fun followed(fragment: Fragment): List<String> {
        val viewModel = ViewModelProvider(fragment)[PushSettingsViewModel::class.java]
        lateinit var sections: List<PushSection>
        waitUntil { (viewModel.filteredPushSections.value as? ResultOf.Success)?.value?.also { sections = it } != null && viewModel.pushCategoriesLoading.value == false }
        return sections.flatMap { it.categories }.filter { it.checked == true }.map { it.id }
    }

    private fun PushSettingsActivity.settings() = supportFragmentManager.findFragmentById(R.id.fragment_push_settings)!!

    @Test
    fun `the push step, the push settings and the large-file switch keep what the reader chose`() {
        val onboarding = open(OnboardingPushSettingsActivity::class.java).supportFragmentManager.fragments.single()
        assertEquals(listOf("breaking"), followed(onboarding.childFragmentManager.findFragmentById(R.id.fragment_push_settings)!!))

        val settings = open(PushSettingsActivity::class.java).settings()
        assertEquals(listOf("breaking"), followed(settings))
        val viewModel = ViewModelProvider(settings)[PushSettingsViewModel::class.java]
        val sections = (viewModel.filteredPushSections.value as ResultOf.Success).value
        viewModel.settingCheckChanged(sections.single().categories.first { it.id == "sport" }, true)
        assertEquals(listOf("sport", "breaking"), followed(open(PushSettingsActivity::class.java).settings()))

        fun largeFiles() = ViewModelProvider(open(LargeFileDownloadingPreferencesActivity::class.java).supportFragmentManager.fragments.single())[LargeFileDownloadingPreferencesViewModel::class.java]
        val switch = largeFiles()
        switch.warnUser(true)
        waitUntil { switch.uiModel.value.checked }
        // A new screen reads the stored consent.
        val again = largeFiles()
        waitUntil { again.uiModel.value.checked }
    }
}
