/*
 * Checks what the two React Native packages register: AdPackage registers only a view manager
 * named "Ad" with two bubbling events, and RNUserProfilePackage registers only the RNUserProfile
 * module. The test then builds the user-profile SDK from its shipped init config and calls the
 * module's setConsent and setExternalUserIds. It compares their resolved messages and expects the
 * consent to reach that SDK's consent manager.
 */
package be.pellatix.advertising

import nl.pellatix.edition.answer

import android.app.Application
import be.pellatix.advertising.banner.AdPackage
import be.pellatix.advertising.banner.view.AdViewManager
import be.pellatix.advertising.rnuserprofile.RNUserProfile
import be.pellatix.advertising.rnuserprofile.RNUserProfilePackage
import be.pellatix.advertising.userprofile.config.Environment
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import be.pellatix.advertising.userprofile.config.InitialisationOption
import be.pellatix.advertising.userprofile.config.Platform
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactNativePackagesTest {

    private val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())

    @Test
    fun thePackagesRegisterTheAdViewAndTheUserProfileModule() {
        assertTrue(AdPackage().createNativeModules(reactContext).isEmpty())
        val viewManager = AdPackage().createViewManagers(reactContext).single() as AdViewManager
        assertEquals("Ad", viewManager.name)
        assertEquals(setOf("onEvent", "onFailure"), viewManager.exportedCustomBubblingEventTypeConstants.keys)

        assertTrue(RNUserProfilePackage().createViewManagers(reactContext).isEmpty())
        val module = RNUserProfilePackage().createNativeModules(reactContext).single() as RNUserProfile
        assertEquals("RNUserProfile", module.name)

        // The assertion at the end expects the module's setConsent to land in this handler's
        // userProfileSDK, so the handler is built before the module is called.
        val sdk = InitConfigHandler(
            RuntimeEnvironment.getApplication(), Platform("edition"), Environment.ACCEPTANCE,
            initialisationOptions = listOf(InitialisationOption.SHIPPED)
        ).userProfileSDK
        // All three flags are true, and the module only ever reads the map through toHashMap.
        val consent = readableMap(
            "storeAndOrAccessInfoAllowed" to true, "createPersonalizedAdsProfileAllowed" to true, "selectPersonalisedAdsAllowed" to true
        )
        assertEquals("Consent have been set", answer { module.setConsent(consent, it) })
        // The cast to the concrete ConsentManager reaches isDeviceClassAllowed, which the consent
        // just set is expected to turn on.
        assertTrue(sdk.consentManager.let { it as be.pellatix.advertising.userprofile.ConsentManager }.isDeviceClassAllowed())
        // account_id is passed as the Int 42, not as a string.
        assertEquals("External user ids have been set", answer { module.setExternalUserIds(readableMap("account_id" to 42), it) })
    }

    /** A map as JavaScript hands it over; the module reads it whole. */
    private fun readableMap(vararg entries: Pair<String, Any>): ReadableMap =
        Proxy.newProxyInstance(ReadableMap::class.java.classLoader, arrayOf(ReadableMap::class.java)) { _, method, _ ->
            check(method.name == "toHashMap") { "Not read: ${method.name}" }
            // Any other method call fails the check with its name, so a module that reads keys one
            // by one breaks this test. Each call returns a new map.
            hashMapOf(*entries)
        } as ReadableMap
}
