/*
 * Checks the remote-configuration stack against its shipped defaults. Each test builds a
 * FirebaseRemoteConfigManager the way ConfigModule wires it, wraps it in a ConfigProvider, and
 * reads toggles, brand and app feature through it. Overrides are written through one provider and
 * read back through a newly built one, so the tests show what survives a rebuild of the stack in
 * debug and in release builds.
 */
package nl.pellatix.config

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import nl.pellatix.common.AppFeature
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.common.utils.SingletonHolder
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.data.provider.FirebaseRemoteConfigManager
import nl.pellatix.config.di.ConfigModule
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.ui.AppFeatureProvider
import nl.pellatix.ui.di.DpgBrandModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationTest {

    /**
     * The Robolectric application of the current test; every helper builds its objects from it, so
     * they all share one configuration and one set of preferences.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * AndroidResourceProvider keeps the resources of the first Context for the life of the process;
     * Robolectric starts a new Application (and configuration) for every test.
     */
    @Before
    @After
    fun forgetResourcesOfEarlierTests() {
        // Reflection sets SingletonHolder's private instance field on AndroidResourceProvider to
        // null, so the next caller makes it anew from its own Context; running before and after
        // each test keeps one test's qualifiers, such as the tablet one, out of the next.
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(AndroidResourceProvider, null)
    }

    /** The config stack as ConfigModule wires it: Firebase app, Remote Config with the shipped defaults, the manager. */
    private fun configManager(isReleaseBuild: Boolean): FirebaseRemoteConfigManager {
        FeatureToggle.init(context)
        // FirebaseApp keeps its apps for the process, so an app left by an earlier call is reused,
        // and one is initialised only when none exists; the options carry just the ids Firebase
        // needs to start.
        val firebaseApp = FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("edition").setApiKey("key").build(),
        )
        val remoteConfig = ConfigModule.provideRemoteConfig(context, firebaseApp)
        // The release flag is the only input that differs between the managers these tests build;
        // the last test shows it decides whether stored overrides are read back.
        return FirebaseRemoteConfigManager(remoteConfig, ConfigModule.provideBookmarkPreferences(context), isReleaseBuild)
    }

    @Test
    fun readsTogglesFromTheShippedDefaultsAndPicksBrandAndAppFeature() {
        // Goes through ConfigModule.provideConfigProvider, as the app does, rather than the
        // ConfigProvider constructor the other tests use.
        val configProvider = ConfigModule.provideConfigProvider(configManager(isReleaseBuild = true))

        assertTrue(configProvider.readState.enabled)
        assertEquals(0.5f, configProvider.readState.itemDecorationAlpha)
        assertTrue(configProvider.bookmarking.enabled)
        assertFalse(configProvider.oneApp.enabled)
        // The toggle list maps a display name to its Remote Config key; single fails if no toggle,
        // or more than one, has that name.
        assertEquals("isReadStateEnabled", configProvider.featureToggles.single { it.name == "Read state" }.configName)

        assertEquals(DpgBrand.Libelle, DpgBrandModule().providesDpgBrand())
        // With the default phone qualifiers and one-app off, the app feature is Live; the next
        // test shows Edition is chosen only on a large screen.
        assertEquals(AppFeature.Live, AppFeatureProvider(context, configProvider).appFeature)
    }

    @Test
    fun aTabletRunsTheEditionAppUnlessOneAppIsOn() {
        // The +sw720dp qualifier makes the device a tablet for the rest of this test; the resource
        // singleton cleared before the test is what lets the provider see it.
        RuntimeEnvironment.setQualifiers("+sw720dp")
        val configProvider = ConfigProvider(configManager(isReleaseBuild = true))
        assertEquals(AppFeature.Edition, AppFeatureProvider(context, configProvider).appFeature)

        // Overriding the one-app key on the same provider switches a newly made AppFeatureProvider
        // to Live, so the choice follows the provider's current value.
        configProvider.overrideConfig("isOneAppAEnabled", true)
        assertEquals(AppFeature.Live, AppFeatureProvider(context, configProvider).appFeature)
    }

    @Test
    fun aToggleOverrideIsKeptAcrossRestartsOnlyInDebugBuilds() {
        // Writes an override through one provider in a debug build; the next line reads it through
        // a newly built stack, which stands for a restart.
        ConfigProvider(configManager(isReleaseBuild = false)).overrideConfig("isEomCnvToggleEnabled", true)
        assertTrue(ConfigProvider(configManager(isReleaseBuild = false)).eomCnvToggle.enabled)
        // A release build of the same stack does not read the stored override and reports the
        // shipped default, false.
        assertFalse(ConfigProvider(configManager(isReleaseBuild = true)).eomCnvToggle.enabled)

        // In a release build an override is not kept: a newly built stack still reports
        // bookmarking as on.
        ConfigProvider(configManager(isReleaseBuild = true)).overrideConfig("isBookmarkingEnabled", false)
        assertTrue(ConfigProvider(configManager(isReleaseBuild = true)).bookmarking.enabled)
    }
}
