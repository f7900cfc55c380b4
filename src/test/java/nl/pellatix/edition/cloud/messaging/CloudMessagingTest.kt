/*
 * Robolectric tests of the push message service, wired by hand before each test with a real
 * dispatcher chain and an in-memory token repository. The chain runs from mapper to dispatcher,
 * channel manager, notification builder and intent factory. Messages made with
 * RemoteMessage.Builder go to onMessageReceived. The tests then read posted notifications and
 * channels from the shadow NotificationManager, and the intent a tap would send from the shadow
 * PendingIntent. Analytics events are kept by RecordingAnalytics, and edition-publish messages go
 * to the publish repository instead of the notification tray.
 */
package nl.pellatix.edition.cloud.messaging

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage

import nl.pellatix.common.AppFeature
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.fullName
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.cloud.messaging.data.MobileEditionPublishRepositoryImpl
import nl.pellatix.edition.cloud.messaging.mapper.NotificationModelMapper
import nl.pellatix.edition.cloud.messaging.notifications.CloudMessagesDispatcher
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationChannelManager
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper
import nl.pellatix.edition.cloud.messaging.service.CloudMessagingService
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository
import nl.pellatix.edition.component.navigation.extractDeeplink
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity
import nl.pellatix.edition.domain.push.PushNotificationDispatcherImpl
import nl.pellatix.edition.domain.push.helper.NotificationBuilderImpl
import nl.pellatix.edition.domain.push.helper.PushMessageIntentFactory
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity
import nl.pellatix.edition.ui.launcher.LauncherActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class CloudMessagingTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val analytics = RecordingAnalytics(context)
    private val publishRepository = MobileEditionPublishRepositoryImpl()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The shadow lists every notification posted through the manager, which the asserts read.
     */
    private val systemNotifications = shadowOf(manager)

    /** Remote Config with every switch off; the app's own toggles (res/values/bools.xml) still apply. */
    private val shippedConfig = ConfigProvider(object : ConfigManager {
        // Every lookup answers false, an empty string or zero, whatever the key.
        override val map = HashMap<String, Boolean>()
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
        override fun getDouble(key: String) = 0.0
    })

    private lateinit var service: CloudMessagingService

    @Before
    fun startService() {
        // Initialised first so the app's toggles are loaded before any message is handled.
        FeatureToggle.init(context)
        val notificationManager = NotificationManagerCompat.from(context)
        // The same helper goes to the intent factory and the dispatcher, so shown events and tap
        // intents share one RecordingAnalytics.
        val trackerHelper = PushNotificationTrackerHelper(context, analytics.trackingManager())
        val intentFactory = PushMessageIntentFactory(context, trackerHelper, AppFeature.Live, shippedConfig)
        // The service as Hilt injects it, without starting the Hilt component.
        service = Robolectric.buildService(CloudMessagingService::class.java).get()
        service.notificationDispatcher = CloudMessagesDispatcher(
            NotificationModelMapper(),
            PushNotificationDispatcherImpl(
                PushNotificationChannelManager(DpgBrand.Libelle, notificationManager),
                notificationManager,
                trackerHelper,
                NotificationBuilderImpl(context, intentFactory),
            ),
            publishRepository,
        )
        // Keeps the token in memory; fetchPushToken returns whatever was last set.
        service.pushTokenRepository = object : PushTokenRepository {
            var token: String? = null
            override fun getPushToken() = token
            override fun setPushToken(newToken: String) { token = newToken }
            override suspend fun fetchPushToken() = token
        }
    }

    /**
     * Every message carries the tag JSON with notification ids. Pairs passed in are added after it
     * and would replace a tags key.
     */
    private fun receive(vararg data: Pair<String, String>) = service.onMessageReceived(
        RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("tags" to """{"RES_NOTIF_ID":"n-7","RECO_PUSH_ID":"r-3"}""") + data)
            .build()
    )

    /** The intent a tap on the only notification starts. */
    private fun tapIntent(): Intent {
        // single() fails the test unless exactly one notification is posted.
        val notification = systemNotifications.allNotifications.single()
        // The last intent saved for the notification's content PendingIntent is what a tap would
        // start.
        return shadowOf(notification.contentIntent).savedIntents.last()
    }

    @Test
    fun anArticlePushIsShownOnTheMainChannelAndOpensTheArticle() {
        receive("title" to "Breaking", "message" to "Something happened", "url" to "push://open-article?articleId=abc123")

        val notification = systemNotifications.allNotifications.single()
        assertEquals("NOTIFICATION_CHANNEL_ID", notification.channelId)
        val channel = manager.getNotificationChannel("NOTIFICATION_CHANNEL_ID")
        // A high importance channel lets the push show as a heads-up notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // The channel is named after the brand, as the reader sees it in the system's settings.
        assertEquals(DpgBrand.Libelle.fullName(), channel.name)
        assertEquals("Breaking", notification.extras.getString("android.title"))

        val intent = tapIntent()
        // The shipped toggles open articles natively.
        assertEquals(ArticleActivity::class.java.name, intent.component?.className)
        // The push URL's articleId is turned into the article's web link as the intent data.
        assertEquals("https://go.edition.example/article/abc123", intent.dataString)

        // Shown is tracked with the ids the tags carry.
        val shown = analytics.events.single { it["event"] == "push" }
        assertEquals("n-7", shown["res_notif_id"])
        assertEquals("r-3", shown["reco_push_id"])
    }

    @Test
    fun eachDestinationOpensTheScreenItNames() {
        // The type=published edition push opens the tablet load screen with an edition deeplink.
        receive("url" to "push://open-edition?id=ed-42&type=published")
        val edition = tapIntent()
        assertEquals(TabletIntermediateLoadActivity::class.java.name, edition.component?.className)
        assertEquals(Deeplink.Edition("ed-42"), edition.extractDeeplink())

        // Clears the tray so tapIntent's single() sees only the next notification.
        manager.cancelAll()
        // A plain web URL is opened in the web view screen.
        receive("url" to "https://www.edition.example/nieuws")
        assertEquals(WebViewIntegrationActivity::class.java.name, tapIntent().component?.className)

        manager.cancelAll()
        // An editorial-published push goes through the launcher and still carries the edition
        // deeplink.
        receive(
            "url" to "push://eom-editorial-published?id=ed-9&editionUrl=https://eom.edition.example/ed-9&type=eom-editorial-published"
        )
        val editorial = tapIntent()
        assertEquals(LauncherActivity::class.java.name, editorial.component?.className)
        assertEquals(Deeplink.Edition("ed-9"), editorial.extractDeeplink())
    }

    @Test
    fun anOpenedNotificationIsTrackedOnce() {
        receive("url" to "push://open-article?articleId=abc123")
        // A separate helper over the same analytics, as a screen opened by the tap would use.
        val helper = PushNotificationTrackerHelper(context, analytics.trackingManager())

        helper.trackNotificationOpenedFromIntent(tapIntent())
        // A plain launcher intent carries none of the notification's data and must add no open
        // event.
        helper.trackNotificationOpenedFromIntent(Intent(context, LauncherActivity::class.java))

        assertEquals(1, analytics.events.count { it["event"] == "push_open" })
    }

    @Test
    fun aPublishedEditionIsStoredWithoutANotification() {
        var published = 0
        // Counts every publish the repository reports to its observers.
        publishRepository.addObserver { published++ }

        receive("eventUrl" to "push://eom-published?id=ed-1&url=https://eom.edition.example/ed-1&message=Nieuw&title=Editie")
        // The same edition id arrives twice.
        receive("eventUrl" to "push://eom-published?id=ed-1&url=https://eom.edition.example/ed-1&message=Nieuw&title=Editie")

        // The repeated edition is published only once.
        assertEquals(1, published)
        // Publish events never reach the tray.
        assertTrue(systemNotifications.allNotifications.isEmpty())
    }

    @Test
    fun aPushWithoutTagsIsStillShown() {
        // Built without the tags key to show the ids are optional.
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("url" to "push://open-article?articleId=abc123")).build()
        )

        assertEquals(1, systemNotifications.allNotifications.size)
    }

    @Test
    fun aMessageWithoutATargetShowsNothing() {
        // Neither a URL without a known scheme nor an article push without an articleId yields a
        // target.
        receive("title" to "Ping", "url" to "nope")
        receive("title" to "Ping", "url" to "push://open-article?nothing=here")

        assertTrue(systemNotifications.allNotifications.isEmpty())
    }

    @Test
    fun aRotatedTokenIsStored() {
        // The service hands a rotated token to the repository it was given.
        service.onNewToken("token-2")

        assertEquals("token-2", service.pushTokenRepository.getPushToken())
    }
}
