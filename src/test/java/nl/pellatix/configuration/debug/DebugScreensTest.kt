/*
 * Drives the debug screens' view model over real host settings and identity use cases with a
 * signed-out user, a fixed push token and a config manager that answers false, empty or zero for
 * every key. The test idles the main looper so the view model's startup work has filled the keys
 * page before reading it, then follows the environment page through a restart intent and the
 * navigation page through a deep link event.
 */
package nl.pellatix.configuration.debug

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.DpgBrand
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.domain.DebugInteractor
import nl.pellatix.config.core.model.Environment
import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.ui.launcher.LauncherActivity
import nl.pellatix.network.AdvertisementIdProvider
import nl.pellatix.network.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The environment, keys and navigation pages of the debug screens, on their view model as Hilt builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * An AuthRepository with no signed-in user: no token, no e-mail address and an empty user id.
     */
    private object NoUser : AuthRepository {
        override suspend fun getAccessToken(): String? = null
        override suspend fun getUserId() = ""
        override suspend fun getUserEmailAddress(): String? = null
    }

    private fun debugViewModel() = DebugViewModel(
        ConfigProvider(object : ConfigManager {
            override val map = HashMap<String, Boolean>()
            override fun getBoolean(key: String) = false
            override fun getString(key: String) = ""
            override fun getDouble(key: String) = 0.0
        }),
        DebugInteractor(
            context.packageManager,
            NetworkModule().providesApiHostRepo(context),
            object : FirebaseInstanceIdRepository { override suspend fun getFirebaseToken() = "push-token" },
            GetUserIdBlockingUseCase(NoUser),
            GetAccessTokenUseCase(NoUser),
            AdvertisementIdProvider(CoroutineScope(Dispatchers.Unconfined), context),
            DpgBrand.Libelle,
            context.packageName,
        ),
    )

    @Test
    fun thePagesShowTheKeysSwitchTheEnvironmentAndNavigate() = runBlocking {
        // Runs before the view model is built, so the toggles it reads have this test's context.
        FeatureToggle.init(context)
        val debug = debugViewModel()
        // Runs the work the view model posted to the main looper while starting, which fills
        // keysValues; read before this it could still be null, which the !! below would throw on.
        shadowOf(Looper.getMainLooper()).idle()
        // With no user id the keys page shows a fixed not-logged-in text instead of an empty
        // value.
        assertEquals("User is not login", debug.keysValues.value!!.toMap()["User ID (Gigya ID)"])
        assertEquals("push-token", debug.keysValues.value!!.toMap()["Firebase token (push)"])

        // Environment page: choosing acceptance restarts the app with that environment's hosts.
        assertEquals(Environment.Production, debug.currentAppEnvironment.value)
        debug.setEnvironment(Environment.Acceptance)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The environment set just above is passed back in; the restart is read from the activity
        // shadow's next started intent, so nothing is really launched.
        debug.restartWithNewEnvironment(activity, debug.selectedEnvironment.value!!)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, restart.component?.className)
        // The restart carries the chosen environment's hosts as extras for the launcher: the
        // acceptance content host for the brand given to DebugInteractor, and the acceptance BFF
        // host.
        assertEquals("https://edition-content.acc.media-group.example/libelle/", restart.getStringExtra("content_api_host"))
        assertEquals("https://mobile-acc.magazine-one.example/", restart.getStringExtra("bff_base_host"))

        // Navigation page: a deep link typed in is handed to the activity's router.
        debug.onNavigateDeeplink("https://www.edition.example/zoeken")
        // navigateEvent is a flow; first suspends until the event sent by onNavigateDeeplink
        // arrives.
        assertEquals(DebugNavigation.Deeplink("https://www.edition.example/zoeken"), debug.navigateEvent.first())
    }
}
