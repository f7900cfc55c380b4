package nl.pellatix.edition.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.bookmark.ui.BookmarksFragment
import nl.pellatix.edition.edition.EditionFragment
import nl.pellatix.edition.ui.feed.FeedFragment
import nl.pellatix.edition.ui.sections.SectionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The phone home's bottom-bar tabs (issue 16, job 4): each shows its screen, and back pops a pushed one. */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class StartTabsTest {

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    private fun start(): PhoneMainActivity =
        Robolectric.buildActivity(PhoneMainActivity::class.java).setup().also { started += it }.get()

    @After
    fun stop() = started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun AppCompatActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.live_article_feed_container)

    @Test
    fun eachTabShowsItsScreenAndBackPopsAPushedOne() {
        val home = start()
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is FeedFragment)
        home.router.navigateTo(home, nl.pellatix.edition.navigation.Router.Destination.Edition())
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is EditionFragment)
        home.router.navigateTo(home, nl.pellatix.edition.navigation.Router.Destination.Sections)
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is SectionsFragment)
        home.router.navigateTo(home, nl.pellatix.edition.navigation.Router.Destination.Bookmarks)
        // The pushed screen slides in; the reader presses back once it stands.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(home.shown() is BookmarksFragment)
        // Bookmarks takes back itself (its close goes through its view model to the router), off the main thread.
        home.onBackPressedDispatcher.onBackPressed()
        repeat(250) { if (home.shown() !is SectionsFragment) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(SectionsFragment::class.java, home.shown()?.javaClass)
    }

}
