/*
 * Follows the push box data from the BFF categories endpoint through the push repository into
 * PushBoxViewModel and its view-data mapping. The first test fetches sections for the temptation
 * context with a fixed token and waits for them to reach the repository. It then drives the view
 * model's initial load, refresh and a click, checking both state and analytics. The second test
 * builds the repository on an executor that drops every task, so only the store is updated. The
 * third calls toViewData directly to pin item states for the combinations of following and
 * permission.
 */
package nl.pellatix.edition.push

import android.app.Application
import android.os.Looper

import androidx.core.app.NotificationManagerCompat

import com.michaelflisar.materialpreferences.core.initialisation.SettingSetup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.util.concurrent.Executor

import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository
import nl.pellatix.edition.injection.DataSourceModule
import nl.pellatix.edition.injection.RepositoryModule
import nl.pellatix.edition.injection.UtilityModule
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.extensions.getAllCategories
import nl.pellatix.edition.push.data.model.PushSubscriptionStatus
import nl.pellatix.edition.push.remote.BffPushNotificationApi
import nl.pellatix.edition.push.repository.PushPermissionsRepositoryImpl
import nl.pellatix.edition.push.repository.PushRepositoryImpl
import nl.pellatix.edition.push.ui.box.PushBoxItemState
import nl.pellatix.edition.push.ui.box.PushBoxViewModel
import nl.pellatix.edition.push.ui.box.toViewData
import nl.pellatix.edition.push.usecase.GetPushSectionsUseCase
import nl.pellatix.edition.push.usecase.HasPushNotificationsPermissionUseCase
import nl.pellatix.edition.push.usecase.SetPushCategoryEnabledUseCase
import nl.pellatix.local.AppDataStorage
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder
import nl.pellatix.pushbox.model.PushBoxCategoryItemUiModel
import nl.pellatix.pushbox.model.PushBoxUiModel

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push box tile of the feed: the categories it offers, as the reader follows them on the BFF. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushBoxTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Only the first test enqueues on it; shutdown runs after every test.
     */
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /**
     * Always connected and never on cellular.
     */
    private val onlineNetworkState = object : NetworkStateProvider {
        override fun isConnected() = true
        override fun isOnCellular() = false
    }

    /**
     * Hands out token-1, which shows up in the subscriptions request path; fetchPushToken returns
     * null.
     */
    private val tokenRepository = object : PushTokenRepository {
        override fun getPushToken() = "token-1"
        override fun setPushToken(newToken: String) = Unit
        override suspend fun fetchPushToken(): String? = null
    }

    /**
     * Checks the condition and, while it is false, drains the main looper and sleeps 20 ms. After
     * ten seconds, check throws IllegalStateException.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            // Runs every task queued on the main looper so far, which is where main-thread work of
            // the code under test lands.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `the box offers the categories the reader did not follow yet, and a tap follows one`() {
        // Initialises the preference library before AppDataStorage is created.
        SettingSetup.init(context)
        // One section where sport is already followed and politiek is not, so the box should end
        // up offering only politiek.
        server.enqueue(
            MockResponse().setBody(
                """[{"title":"Nieuws","categories":[{"id":"sport","title":"Sport","subscribed":true},
                   {"id":"politiek","title":"Politiek","subscribed":false}]}]"""
            )
        )
        val client = OkHttpClient()
        // The same client fills all three client slots of the builder.
        val retrofit = LegacyMoshiRetrofitBuilder(UtilityModule.provideMoshiParser(), client, client, client)
        val repository = RepositoryModule.providePushRepository(
            AppDataStorage(),
            onlineNetworkState,
            DataSourceModule.provideBFFPushCategoriesApi(retrofit, server.url("/")),
            tokenRepository,
        )
        // Blocks until the fetch returns. The recorded path carries the token in the path and the
        // context as temptation in the query.
        runBlocking { repository.fetchAvailablePushSections(PushSettingsLocation.Temptation) }
        assertEquals("/pushcategory/v1/subscriptions/token-1?context=temptation", server.takeRequest().path)
        // pushSections is filled apart from the fetch call, so the test polls until it is
        // non-empty.
        waitUntil { repository.pushSections.isNotEmpty() }

        val analytics = RecordingAnalytics(context)
        // True only for the isPushBoxEnabled key, so the box is on and every other flag is off.
        val pushBoxOn = ConfigProvider(object : ConfigManager {
            override val map = HashMap<String, Boolean>()
            override fun getBoolean(key: String) = key == "isPushBoxEnabled"
            override fun getString(key: String) = ""
            override fun getDouble(key: String) = 0.0
        })
        val box = PushBoxViewModel(
            GetPushSectionsUseCase(repository),
            SetPushCategoryEnabledUseCase(repository),
            analytics.trackingManager(),
            pushBoxOn,
            HasPushNotificationsPermissionUseCase(PushPermissionsRepositoryImpl(NotificationManagerCompat.from(context))),
        )
        // The main dispatcher's work runs when waitUntil idles the main looper. The scope is
        // cancelled at the end of the test.
        val screen = CoroutineScope(Dispatchers.Main)
        // Keeps a collector on the box state for the whole test; the values themselves are
        // ignored.
        screen.launch { box.pushBoxState.collect { } }

        box.initialLoad()
        // The UI model lists both categories, and sport is expected to drop out because it is
        // already followed.
        box.refresh(
            PushBoxUiModel(
                "Blijf op de hoogte", "Kies je meldingen",
                listOf(PushBoxCategoryItemUiModel("sport", "Sport"), PushBoxCategoryItemUiModel("politiek", "Politiek")),
            )
        )
        waitUntil { box.pushBoxState.value != null }
        // single() asserts that exactly one row remains.
        val offered = box.pushBoxState.value!!.items.single()
        assertEquals("politiek" to PushBoxItemState.IdleEnabled, offered.id to offered.itemState)
        // Showing the box has recorded exactly one event so far.
        assertEquals("pushbox_in_view", analytics.events.single()["event"])

        // The click follows politiek. Its row turns SelectedEnabled, the category is flagged for
        // sync with the server, and a subscription change is the last event recorded.
        box.onItemClick(offered)
        waitUntil { box.pushBoxState.value!!.items.single().itemState == PushBoxItemState.SelectedEnabled }
        assertTrue(repository.pushSections.getAllCategories().single { it.id == "politiek" }.needSyncWithServer)
        assertEquals("push_subscription_change", analytics.events.last()["event"])
        screen.cancel()
    }

    @Test
    fun `a choice made right after the fetch keeps the fetched categories`() {
        SettingSetup.init(context)
        // The test writes this storage directly and reads it back afterwards.
        val storage = AppDataStorage()
        // The repository's own copy of the stored list never catches up here, as when the store's change is still on
        // its way to it (the onboarding enables its default categories the moment the fetch returns).
        val repository = PushRepositoryImpl(storage, onlineNetworkState, object : BffPushNotificationApi {
            // Returns nothing and accepts any update, so only the store's contents matter.
            override suspend fun getMyPushSubscriptions(token: String, context: String) = emptyList<PushSection>()
            override suspend fun updateDifferentialSubscriptions(token: String, changes: List<PushSubscriptionStatus>) = Unit
        }, tokenRepository, Executor { }.asCoroutineDispatcher())
        // Writes sport and breaking to the store directly. The repository's dispatcher drops its
        // tasks, so the repository's own copy never sees this list.
        runBlocking { storage.updatePushSections(listOf(PushSection("Nieuws", listOf(PushSettingConfig("sport", "Sport", null), PushSettingConfig("breaking", "Breaking", null))))) }

        // Enables breaking while the repository's copy lags behind the store. The write must still
        // keep both stored categories, in their order.
        repository.setCategoryEnabled("breaking", true)
        val stored = runBlocking { storage.pushSectionsFlow.first() }.getAllCategories()
        assertEquals(listOf("sport", "breaking"), stored.map { it.id })
        // breaking is checked and flagged for server sync. checked is nullable, so it is compared
        // to true.
        assertTrue(stored.single { it.id == "breaking" }.let { it.checked == true && it.needSyncWithServer })
    }

    @Test
    fun `a category followed at the start stays hidden until unfollowed, and without permission the rows are disabled`() {
        val sport = PushBoxCategoryItemUiModel("sport", "Sport")
        val box = PushBoxUiModel("Blijf op de hoogte", "Kies je meldingen", listOf(sport))
        // One section holding only sport, with the given subscribed flag.
        fun following(subscribed: Boolean) = listOf(PushSection("Nieuws", listOf(PushSettingConfig("sport", "Sport", null, subscribed))))

        // Followed, with permission, and sport in the last list: the row is hidden.
        assertTrue(box.toViewData(following(true), true, listOf("sport")).items.isEmpty())
        // Unfollowed elsewhere (the push settings): offered again, and kept when followed once more.
        assertEquals(PushBoxItemState.IdleEnabled, box.toViewData(following(false), true, listOf("sport")).items.single().itemState)
        // Same arguments as the first call, yet the row is now kept and selected. The outcome
        // depends on earlier calls that unfollowed sport.
        assertEquals(PushBoxItemState.SelectedEnabled, box.toViewData(following(true), true, listOf("sport")).items.single().itemState)

        // Without permission, the box flags an error and the rows are disabled, selected or idle
        // according to the subscription.
        val denied = box.toViewData(following(true), false, listOf("sport"))
        assertTrue(denied.displayError)
        assertEquals(PushBoxItemState.SelectedDisabled, denied.items.single().itemState)
        assertEquals(PushBoxItemState.IdleDisabled, box.toViewData(following(false), false, listOf("sport")).items.single().itemState)
    }
}
