/*
 * Asks the application's React Native host for its packages the way React Native does when it
 * builds its instance, then has every package create its native modules and view managers against
 * a plain ReactApplicationContext. It checks the number of packages, the module and view names the
 * screens rely on, and that no name is registered twice. `packages` reaches the host's protected
 * getPackages by reflection, and `moduleNames` reads turbo packages through their module iterator.
 */
package nl.pellatix.edition

import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import nl.pellatix.edition.application.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The application's React Native host, as React Native asks it for its packages when it builds its
 * instance: every package of the builder, each creating its native modules and view managers.
 */
@RunWith(AppTestRunner::class)
class ReactNativeHostTest {

    @Test
    fun `the host registers every package, and each creates its modules and view managers`() {
        // The test runner must make MainApplication the application, or this cast fails.
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // Goes through the reflective `packages` below, because getPackages cannot be called from
        // outside the host.
        val packages = app.reactNativeHost.packages()
        val reactContext = ReactApplicationContext(app)

        // The exact package count: adding or removing a package in the host means changing this
        // number.
        assertEquals(19, packages.size)
        // Turbo packages are read through `moduleNames`, because their modules are listed by an
        // iterator, not by createNativeModules.
        val modules = packages.flatMap { it.moduleNames(reactContext) }
        val views = packages.flatMap { it.createViewManagers(reactContext) }.map { it.name }

        // containsAll allows modules beyond these; the full list is the failure message, so a
        // missing name can be found in it.
        assertTrue(
            modules.toString(), modules.containsAll(
                listOf(
                    "RoutingModule", "PGRoutingModule", "AssetManager", "TrackingModule", "AdvertisementConfiguration",
                    "Measurement", "RNMCDPGAmaliaModule", "RNMCDPGAmaliaVideoUIModule", "RNMCDPGAmaliaPodcastUIModule",
                    "RNMCDPGAdTagProperties", "RNMCDPGTrackerProperties", "RNMCDPGSnowplowTrackerModule", "RNUserProfile",
                    "RNCWebView", "RNSVGSvgViewManager", "RNSVGRenderableManager",
                )
            )
        )
        // View managers are matched by name, the same way as the modules above.
        assertTrue(
            views.toString(), views.containsAll(
                listOf(
                    "PGImageView", "RCTText", "RNMCDPGVideo", "RNMCDPGPreview", "RNMCDPGAd", "RNMCDPGPodcastEpisodeEmbed",
                    "RNMCDPGPodcastPlaylistEmbed", "RNMCDPGAudioStreamEmbed", "Ad", "RNCWebView", "RNSVGPath",
                )
            )
        )
        // The article package's own text manager takes the place of React Native's.
        assertEquals(1, views.count { it == "RCTText" })
        // React Native refuses a second module under a name already taken.
        assertEquals(modules.size, modules.toSet().size)
    }

    /** The modules' names as React Native's registry reads them (lazily for a turbo package). */
    private fun ReactPackage.moduleNames(context: ReactApplicationContext): List<String> =
        if (this is TurboReactPackage) getNativeModuleIterator(context).map { it.name }
        else createNativeModules(context).map { it.name }
}

/** What React Native reads when it builds its instance (`getPackages` is for it alone). */
@Suppress("UNCHECKED_CAST")
internal fun ReactNativeHost.packages(): List<ReactPackage> =
    ReactNativeHost::class.java.getDeclaredMethod("getPackages").run {
        // getPackages is protected, so it must be made accessible before invoke.
        isAccessible = true
        // Inside run, `this` is the Method, so the host is passed as `this@packages`.
        invoke(this@packages)
    } as List<ReactPackage>
