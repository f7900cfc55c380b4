/*
 * Drives the real settings activity under Robolectric and reads its live service-menu view model
 * until the wanted item is listed. A tap is routed through the activity's navigation router into
 * the view model's click handler, and the next activity the screen starts is captured. The first
 * test taps every item on one screen and checks which activity each starts; it also launches the
 * feedback intent to see its form load. The second test stores login tokens before building the
 * screen, waits for the logged-in items, and clears the tokens in finally so later tests start
 * logged out.
 */
package nl.pellatix.edition.ui.menu

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import net.pellatix.pipoidcsdk.LoginServer
import net.pellatix.pipoidcsdk.PipOidc
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel
import nl.pellatix.edition.viewmodel.menu.ServiceMenuListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each item of the service menu (the phone's menu file) does its action when the
 * reader taps it in the menu screen (the tap goes to the menu's navigation delegate, as the list
 * hands it on).
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class ServiceMenuActionsTest {

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * setup() runs create, start and resume, so each call yields a new, fully shown menu screen.
     */
    private fun menu(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * ViewModelProvider keyed by the activity returns the instance the screen itself uses, so the
     * items read here are the ones it lists.
     */
    private val SettingsActivity.viewModel get() = ViewModelProvider(this)[LiveServiceMenuViewModel::class.java]

    /** The items the menu screen lists. */
    private fun SettingsActivity.items(): List<ServiceMenuListItem> = viewModel.bindingModel.value.orEmpty()

    /** Taps the menu item titled [title], as the menu list hands a tap on, and returns the screen it starts. */
    private fun SettingsActivity.tap(title: String): Intent? {
        // The wait's predicate assigns this in the same step that makes the predicate true.
        lateinit var item: ServiceMenuListItem
        // The menu loads asynchronously, so this polls for up to 20 s for an exact title match;
        // with duplicate titles the first listed item wins.
        waitUntil(timeoutMs = 20_000) { items().firstOrNull { it.title == title }?.also { item = it } != null }
        // The click lambda hands the item to onServiceItemClicked with this activity, the same
        // path a tap in the list takes.
        navigationRouterProvider.provide(this, "") { viewModel.onServiceItemClicked(this, it) }.onItemClick(item)
        var started: Intent? = null
        // An item need not start a screen: runCatching turns the 3 s wait's failure into a null
        // result. nextStartedActivity removes the intent it returns, so each tap sees only its
        // own.
        runCatching { waitUntil(timeoutMs = 3_000) { shadowOf(this).nextStartedActivity?.also { started = it } != null } }
        return started
    }

    /**
     * Service items add their e-mail beside their title, so the logged-in account address can be
     * found; listOfNotNull drops a missing one.
     */
    private fun SettingsActivity.titles() = items().flatMap { listOfNotNull(it.title, (it as? ServiceMenuListItem.ServiceItem)?.email) }

    @Test
    fun `the items open login, push settings, dark mode, downloads, cookie settings, feedback, puzzles and web pages`() {
        // One screen serves every tap; because each read consumes its started intent, earlier taps
        // cannot satisfy later assertions.
        val menu = menu()

        assertEquals(OnboardingLoginInformationActivity::class.java.name, menu.tap("Inloggen")?.component?.className)
        assertEquals(PushSettingsActivity::class.java.name, menu.tap("Pushmeldingen")?.component?.className)
        assertEquals(DarkModeSettingsActivity::class.java.name, menu.tap("Donkere modus")?.component?.className)
        assertEquals(LargeFileDownloadingPreferencesActivity::class.java.name, menu.tap("Downloaden van grote bestanden")?.component?.className)
        assertEquals(MenuPrivacyWallActivity::class.java.name, menu.tap("Cookie-instellingen")?.component?.className)
        // The !! fails the test here if the feedback item starts nothing.
        val feedback = menu.tap("Feedback")!!
        assertEquals(FeedbackActivity::class.java.name, feedback.component?.className)
        // The item's form id loads the feedback form (a blank one closes the screen).
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, feedback).setup().get()
        // The fragment only appears once the intent's form id has been accepted.
        waitUntil { form.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
        assertEquals(GameDetailsActivity::class.java.name, menu.tap("Puzzels")?.component?.className)
        val faq = menu.tap("Veelgestelde vragen")!!
        // The whole intent URI is the failure message; the check only needs "faq" somewhere in it.
        assertTrue(faq.toUri(0), faq.toUri(0).contains("faq"))
    }

    @Test
    fun `logged in, the menu offers logout with the reader's address and the account page instead of login`() {
        // The tokens are stored before the screen is built, so the menu starts out logged in.
        PipOidc.pipOidcTokensStorageRepository.persist(LoginServer.accessToken(), "r", LoginServer.userinfoToken())
        try {
            val menu = menu()

            // The logged-in items arrive asynchronously; the wait allows up to 20 s.
            waitUntil(timeoutMs = 20_000) { "Uitloggen" in menu.titles() }
            assertTrue("reader@example.org" in menu.titles())
            assertTrue("Mijn account" in menu.titles())
            // Logged in, the login item must be gone, not just joined by logout.
            assertFalse("Inloggen" in menu.titles())
        } finally {
            // The login SDK keeps its tokens for the process (the later tests' apps too).
            PipOidc.pipOidcTokensStorageRepository.clear()
        }
    }
}
