/*
 * Checks SDK installation: the settings and modules that AmaliaTestSdk installs, the refusal of a
 * second install, and the module installer's dependency checks. Installation is allowed once per
 * process, so every test first calls AmaliaTestSdk.install. Tests that try further installs either
 * expect AmaliaSdk to refuse them, or use their own AmaliaModuleInstaller with a fresh registry
 * against the existing Koin context.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import java.util.Locale
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.di.injectAmaliaModule
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInstallationException
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.sdk.module.AmaliaModuleInstaller
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmaliaSdkInstallTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `install registers the modules with their settings and the SDK settings`() {
        val koin = AmaliaTestSdk.install(context)

        assertEquals(AmaliaTestSdk.BRAND, koin.get<AmaliaSdkSettings>().brand)
        // NL comes from the "nl-NL" locale the test SDK sets.
        assertEquals(AmaliaSdkLocale.NL, koin.get<AmaliaSdkSettings>().amaliaLocale)
        assertEquals(AmaliaEnvironment.Acceptance, koin.get<AmaliaNetworkSettings>().apiEnvironment)
        // The test SDK sets only the API environment, so Production is the network module's
        // default for ads.
        assertEquals(AmaliaEnvironment.Production, koin.get<AmaliaNetworkSettings>().adsEnvironment)
        // The module delegate resolves to the same instance Koin holds.
        val persistenceModule by injectAmaliaModule<AmaliaPersistenceModule>()
        assertSame(koin.get<AmaliaPersistenceModule>(), persistenceModule)
    }

    @Test
    fun `a second install is refused`() {
        AmaliaTestSdk.install(context)

        val error = assertThrows(AmaliaInstallationException::class.java) {
            // Uses a different brand and no modules, and is refused anyway because an install
            // already happened.
            AmaliaSdk.install(context, AmaliaSdkSettings.Builder("other").build(), emptyList())
        }
        assertTrue(error.message!!.contains("already been installed"))
    }

    @Test
    fun `modules whose required modules are not installed are refused`() {
        AmaliaTestSdk.install(context)
        // The registry is new and empty, so nothing from the earlier install counts as present.
        val installer = AmaliaModuleInstaller(AmaliaModuleRegistry())

        val error = assertThrows(AmaliaInstallationException::class.java) {
            // The network module needs AmaliaUtilKotlinModule and the monitoring module needs
            // AmaliaUtilPlatformModule; neither is in this list or the registry.
            installer.install(
                context,
                listOf(AmaliaNetworkModule { }, AmaliaMonitoringModule({ null }) { }),
                containsRn = false,
                amaliaKoin = AmaliaKoinContext.getInstance(),
                extraKoinModules = emptyList(),
            )
        }

        val message = error.message!!
        // Each missing module is reported as "Missing: X - required by: Y", and all of them appear
        // in one message.
        assertTrue(message, message.contains("Missing: AmaliaUtilKotlinModule - required by: AmaliaNetworkModule"))
        assertTrue(message, message.contains("Missing: AmaliaUtilPlatformModule - required by: AmaliaMonitoringModule"))
        // The network module is in the same install, so the monitoring module does not miss it.
        assertTrue(message, !message.contains("Missing: AmaliaNetworkModule"))
    }

    @Test
    fun `a required module registered by an earlier install counts as present`() {
        AmaliaTestSdk.install(context)
        // registerReplace puts a module into the registry as an earlier install would have.
        val registry = AmaliaModuleRegistry().apply { registerReplace(AmaliaUtilKotlinModule { }) }

        AmaliaModuleInstaller(registry).install(
            context,
            listOf(AmaliaNetworkModule { }),
            containsRn = false,
            amaliaKoin = AmaliaKoinContext.getInstance(),
            extraKoinModules = emptyList(),
        )

        // The install passed its check and registered the network module in the given registry.
        assertTrue(registry[AmaliaNetworkModule::class] != null)
    }

    @Test
    fun `the locale falls back to Dutch unless its language is supported`() {
        // Builds settings from a locale string, or from null.
        fun localeOf(locale: String?) = AmaliaSdkSettings.Builder("brand").apply { setLocale(locale) }.build()

        // An underscore separator is accepted, and the language decides the SDK locale.
        assertEquals(AmaliaSdkLocale.FR, localeOf("fr_BE").amaliaLocale)
        // Case is ignored, and the format locale keeps only the language, dropping the region.
        assertEquals(Locale("fr"), localeOf("FR-be").formatLocale)
        // A language outside the supported set falls back to NL, as does null below.
        assertEquals(AmaliaSdkLocale.NL, localeOf("de-DE").amaliaLocale)
        assertEquals(AmaliaSdkLocale.NL, localeOf(null).amaliaLocale)
    }
}
