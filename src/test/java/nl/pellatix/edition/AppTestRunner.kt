/*
 * Runs app tests on Robolectric from a new-process state: the runner turns on the manifest's
 * content providers, resets the app's per-process statics before and after each test, makes the
 * application start lazily, restarts Compose's main dispatcher and routes the audio service bind.
 * AppProcess holds the resets and is called through the sandbox's class loader, because the
 * statics to clear are those of the classes the test itself loads. Order matters in beforeTest:
 * the resets come before Robolectric sets the test up, the dispatcher restart needs the test's
 * main looper set up by then, and the bind must be routed before the lazily started application
 * makes it.
 */
package nl.pellatix.edition

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.media3.session.MediaSession
import be.pellatix.tracking.config.InitConfigHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.common.utils.SingletonHolder
import nl.pellatix.edition.repositories.article.EditionResourceLocator
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Runs a test on the app as Android starts it: the manifest's content providers (Firebase's and androidx.startup's
 * initialisers among them) are created before MainApplication.onCreate. Robolectric leaves them out unless asked.
 *
 * Android starts the app in a new process; Robolectric keeps statics from test to test. The statics that the app keeps
 * for its process are set back before and after each test: MainApplication installs the media SDK, which takes one
 * install per process (the media tests' AmaliaTestSdk installs it again when it finds it so).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The test environment is a sandbox class, so its setter is reached by reflection rather
        // than through a type this runner can name.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // bootstrappedClass gives AppProcess as loaded inside the sandbox, so reset clears the
        // statics the test will see, not this runner's copies.
        sandbox.bootstrappedClass<Any>(AppProcess::class.java).getMethod("reset").invoke(null)
        // The application starts on first use, after the audio service bind that its start makes is routed.
        @Suppress("UNCHECKED_CAST")
        ((method as RobolectricTestRunner.RobolectricFrameworkMethod).configuration.map() as MutableMap<Class<*>, Any>)[LazyLoad::class.java] = LazyLoad.ON
        // Robolectric sets up the test's environment and main looper here; the two steps below
        // rely on it.
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(AppProcess::class.java).getMethod("restartComposeDispatcher").invoke(null)
        // routeAudioServiceBind is called on the sandbox's own copy of its class, found by its JVM
        // name, so it registers with the test's shadows.
        sandbox.bootstrappedClass<Any>(Class.forName("nl.pellatix.edition.AudioServiceBindKt"))
            .getMethod("routeAudioServiceBind").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // Runs after Robolectric's own teardown, through the class loader of the test method's
        // class, which is the sandbox's, so the state this test left does not reach the next.
        super.afterTest(method, bootstrappedMethod)
        bootstrappedMethod.declaringClass.classLoader.loadClass(AppProcess::class.java.name).getMethod("reset").invoke(null)
    }
}

/** The app's per-process state, as a new process has it. */
object AppProcess {
    /**
     * JvmStatic makes reset a static method, which the runner's invoke(null) needs.
     */
    @JvmStatic
    fun reset() {
        // Both storage roots are static fields, set back to null as before their first use.
        for (root in listOf("sCacheInstance", "sFilesInstance")) {
            EditionResourceLocator.StorageRoot::class.java.getDeclaredField(root).apply { isAccessible = true }.set(null, null)
        }
        val koinContext = AmaliaKoinContext.getInstance()
        // Closing drops the singles, which the SDK's modules (one per process) would otherwise hand to the next start.
        koinContext.koinApplication?.close()
        // The field is also nulled after closing, so the next start builds a new Koin application.
        AmaliaKoinContext::class.java.getDeclaredField("koinApplication").apply { isAccessible = true }.set(koinContext, null)
        // With isInstalled false, MainApplication's next start installs the SDK again.
        AmaliaSdk::class.java.getDeclaredField("isInstalled").apply { isAccessible = true }.setBoolean(AmaliaSdk, false)
        (AmaliaSdk.moduleRegistry.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(AmaliaSdk.moduleRegistry) as MutableMap<*, *>).clear()
        AmaliaSdk.moduleRegistry.hasInstalledContainingRn = false
        // The consent sources the app's Firebase tracker hands to the tag manager's variables live in the process.
        for (name in CONSENT_VARIABLES) {
            // Every static Function0 field of each consent class is cleared, whatever its name, so
            // the next app's tracker supplies its own.
            Class.forName("nl.pellatix.edition.domain.analytics.consent.$name").declaredFields
                .filter { Modifier.isStatic(it.modifiers) && it.type == Function0::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        // The SDK's one audio player coordinator is made on first use from the SDK's Koin of then; a new process makes its own.
        AUDIO_PLAYER_COORDINATOR_FIELDS.zip(NEW_AUDIO_PLAYER_COORDINATOR).forEach { (field, value) -> field.set(AUDIO_PLAYER_COORDINATOR, value) }
        // The tracking SDK's handler, which the app makes once the reader's consent is known, is one per process.
        InitConfigHandler.INSTANCE = null
        // media3 allows one session per id in a process; the earlier app's audio session is gone with its process.
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The compositions of the earlier app's windows end with its process; their animations would run on in this one.
        for (info in Recomposer.runningRecomposers.value) {
            (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        }
        // The resource provider holds the resources of the app it was first asked by (a tablet's, say).
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(AndroidResourceProvider, null)
    }

    /**
     * Compose's main-thread dispatcher is one per process: the dispatch an earlier test left posted went with that test's
     * main looper, and its "scheduled" flags would keep every later screen from recomposing. Set back and posted again,
     * once the test's main looper is set up.
     */
    @JvmStatic
    fun restartComposeDispatcher() {
        // Main is a coroutine context whose interceptor element is the dispatcher itself; it is
        // taken out by that key.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Both flags are cleared on the one dispatcher instance, so the dispatch below
            // schedules afresh.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        // An empty task is dispatched only to make the dispatcher post to the current main looper
        // again.
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** The lazy behind the SDK's MCDPGAudioPlayerCoordinator, its fields and their values before first use (AppProcess is made first). */
    private val AUDIO_PLAYER_COORDINATOR = Class.forName("nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinatorKt")
        .getDeclaredField("MCDPGAudioPlayerCoordinator\$delegate").apply { isAccessible = true }.get(null)
    /**
     * These two fields hold the lazy's state; keeping both lets reset put it back to unused.
     */
    private val AUDIO_PLAYER_COORDINATOR_FIELDS =
        listOf("initializer", "_value").map { AUDIO_PLAYER_COORDINATOR.javaClass.getDeclaredField(it).apply { isAccessible = true } }
    /**
     * Read when AppProcess is first made, before any test has used the coordinator, so these are
     * the unused values reset restores.
     */
    private val NEW_AUDIO_PLAYER_COORDINATOR = AUDIO_PLAYER_COORDINATOR_FIELDS.map { it.get(AUDIO_PLAYER_COORDINATOR) }

    /**
     * Simple names of the analytics consent classes whose static suppliers reset clears.
     */
    private val CONSENT_VARIABLES = listOf(
        "ConsentStringVariableProvider", "IsMarketingConsentGiven", "IsFunctionalConsentGiven", "IsAnalyticsConsentGiven",
        "IsSocialMediaConsentGiven", "IsPersonalisationConsentGiven", "IsIABPurpose1ConsentGiven", "IsIABPurpose2ConsentGiven",
        "IsIABPurpose3ConsentGiven", "IsIABPurpose4ConsentGiven", "IsIABPurpose7ConsentGiven", "IsIABPurpose9ConsentGiven",
        "IsIABPurpose10ConsentGiven", "IsTargetedAdvertisingConsentGiven", "IsGamblingAdvertisementConsentGiven",
    )
}
