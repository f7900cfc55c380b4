/*
 * Takes the switchboard package from the application's own React Native host and calls its routing
 * modules the way JavaScript does. Before each call a feedback activity with a feed container is
 * reported to the React context as resumed, so the modules have a current activity to start
 * intents from or put fragments into. The tests read started intents through the activity's shadow
 * and the dossier through its fragment manager. They also check that unknown routes, non-edition
 * links and malformed intent links start nothing, and that a URL is rejected once the host is
 * destroyed.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import nl.pellatix.edition.answer

import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.packages
import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.ui.articledetail.LiveArticleDetailActivity
import nl.pellatix.edition.ui.dossier.DossierFragment
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The navigation switchboard as JavaScript calls it: the routing modules of the switchboard package
 * the application's React Native host registers, with the phone app's activity in front.
 */
@RunWith(AppTestRunner::class)
class SwitchBoardRoutesTest {

    /**
     * Routes through the app's real host, so the package list is the one the app registers.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val reactContext by lazy { ReactApplicationContext(app) }
    /**
     * single() fails if the host registers no switchboard package or more than one.
     */
    private val modules by lazy {
        app.reactNativeHost.packages().filterIsInstance<SwitchBoardPackage>().single().createNativeModules(reactContext)
    }
    private val routing get() = modules.filterIsInstance<RoutingModule>().single()
    private val articleRouting get() = modules.filterIsInstance<ArticleRoutingModule>().single()

    /** An activity of the app in front, with the feed container the dossier goes into. */
    private fun resumedActivity(): AppCompatActivity =
        Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("form id", "f").putExtra("title", "t")).create().get().also {
            // The activity is only created, not resumed; onHostResume tells the React context it
            // is the current activity. The FrameLayout gives the dossier a container.
            it.setContentView(FrameLayout(it).apply { id = R.id.live_article_feed_container })
            reactContext.onHostResume(it)
        }

    @Test
    fun `the routes open the article, web page, photo carousel, edition and dossier`() {
        val activity = resumedActivity()
        // Each nextStartedActivity read removes that intent, so every route below is checked on
        // its own.
        val started = shadowOf(activity)

        val article = mapOf("url" to "https://www.edition.example/article/1", "storagePath" to "a1.json")
        // The route's prefix and the asset's url and storagePath become the article's route
        // arguments.
        routing.pushRoute(JavaOnlyMap.of("_id", "articleDetail", "storagePathPrefix", "edition-7", "asset", article), true, 1)
        started.nextStartedActivity.run {
            assertEquals(LiveArticleDetailActivity::class.java.name, component?.className)
            assertEquals(
                ArticleDetailRouteArguments("https://www.edition.example/article/1", "edition-7", "a1.json"),
                getParcelableExtra<ArticleDetailRouteArguments>("article_route_arguments")
            )
        }

        // A webView route becomes an ACTION_VIEW intent for its url.
        routing.pushRoute(JavaOnlyMap.of("_id", "webView", "url", "https://www.edition.example/page"), true, 1)
        started.nextStartedActivity.run {
            assertEquals(Intent.ACTION_VIEW, action)
            assertEquals(Uri.parse("https://www.edition.example/page"), data)
        }

        val photos = JavaOnlyArray.of(image("https://img.example/1.jpg"), image("https://img.example/2.jpg"))
        // The tapped image is the second of the two, so the carousel opens at position 1.
        articleRouting.openImage(image("https://img.example/2.jpg"), photos, "edition-7", 1)
        started.nextStartedActivity.run {
            assertEquals("nl.pellatix.edition.action.PHOTO_CAROUSEL", action)
            assertEquals(1, getIntExtra("position", -1))
        }

        // The promise resolves true, and the last path segment becomes the Edition deeplink's id.
        assertEquals(true, answer { articleRouting.openUrl("https://www.edition.example/editie/id/2024-05-01", "edition", JavaOnlyMap(), 1, it) })
        started.nextStartedActivity.run {
            assertEquals(PhoneMainActivity::class.java.name, component?.className)
            assertEquals(Deeplink.Edition("2024-05-01", null), getParcelableExtra<Deeplink>("app_deeplink"))
        }

        // The dossier id is the path segment without its -storystream suffix, as the assertion
        // below shows.
        routing.openUrl("https://www.edition.example/dossier/verkiezingen-storystream", true, 1, JavaOnlyMap())
        // Fragment commits run later, so pending transactions are run before the container is
        // read.
        activity.supportFragmentManager.executePendingTransactions()
        val dossier = activity.supportFragmentManager.findFragmentById(R.id.live_article_feed_container) as DossierFragment
        assertEquals("verkiezingen", dossier.requireArguments().getString("dossier_id"))
        // The dossier goes onto the back stack as its single entry.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun `what cannot be routed opens nothing, and a url without an activity in front is refused`() {
        val activity = resumedActivity()

        // An unknown route id and a webView route without a url; neither may start anything.
        routing.pushRoute(JavaOnlyMap.of("_id", "nowhere"), true, 1)
        routing.pushRoute(JavaOnlyMap.of("_id", "webView"), true, 1)
        // Not an edition link: JavaScript is told the url was not handled here.
        assertEquals(false, answer { articleRouting.openUrl("https://www.edition.example/article/1", "article", JavaOnlyMap(), 1, it) })
        // Covers all three calls above, since none may have queued an intent.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Once the host is destroyed there is no current activity, and openUrl rejects.
        reactContext.onHostDestroy()
        assertTrue(answer { articleRouting.openUrl("https://www.edition.example/editie/id/1", "edition", JavaOnlyMap(), 1, it) }
            .toString().startsWith("reject"))
    }

    @Test
    fun `an intent link that does not parse opens nothing`() {
        val activity = resumedActivity()

        // The link is malformed, and no intent is started for it.
        routing.openUrlString("intent://open#Intent;Z.mystery=1;end", activity, true)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * The image shape the carousel route reads: a src map holding type and url, plus width and
     * height.
     */
    private fun image(url: String) =
        JavaOnlyMap.of("src", JavaOnlyMap.of("_type", "image", "url", url), "width", 800, "height", 600)
}
