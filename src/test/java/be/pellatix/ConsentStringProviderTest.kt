/*
 * Checks that ConsentStringProvider and the React Native module made by its package answer from
 * the same sources the platform registers. It also checks that JavaScript gets a "404" rejection
 * for anything unset or empty. Each module call goes through answer, which turns the Promise the
 * module settles into a plain value, so the assertions read like return values.
 */
package be.pellatix

import android.app.Application
import be.pellatix.consentstringprovider.ConsentStringProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentStringProviderTest {

    /**
     * single() fails the test unless the package creates exactly one native module.
     */
    private val module = RNPellatixConsentStringProviderPackage()
        .createNativeModules(ReactApplicationContext(RuntimeEnvironment.getApplication()))
        .single() as RNPellatixConsentStringProviderModule

    @Test
    fun answersTheSdksAndReactNativeFromThePlatformsCurrentConsent() {
        // The source lambda captures this var and reads it on every call, so the change to
        // "functional" below shows up without setting the source again.
        var consentString = "functional|analytics"
        ConsentStringProvider.setConsentStringSource { consentString }
        ConsentStringProvider.setIsIABPurpose1ConsentGiven { true }

        assertEquals("functional|analytics", ConsentStringProvider.consentString)
        assertEquals(true, ConsentStringProvider.isIABPurpose1ConsentGiven())
        assertEquals("functional|analytics", answer(module::getConsentString))
        assertEquals(true, answer(module::isIABPurpose1ConsentGiven))

        consentString = "functional"
        assertEquals("functional", answer(module::getConsentString))
        // The module hands marketing consent to ConsentStringProvider as a source, and the getter
        // returns it as nullable, hence the safe call before invoking it.
        module.setMarketingConsentGiven(false)
        assertEquals(false, ConsentStringProvider.getIsMarketingConsentGivenSource()?.invoke())
        assertEquals(190, answer(module::getProviderVersion))
    }

    @Test
    fun reactNativeIsRefusedWhatThePlatformDidNotProvide() {
        assertEquals("reject 404", answer(module::isIABPurpose7ConsentGiven))
        assertEquals("reject 404", answer(module::getCMPVersion))

        // An empty string is refused in the same way as an absent source.
        ConsentStringProvider.setConsentStringSource { "" }
        assertEquals("reject 404", answer(module::getConsentString))
    }

    /** What the module answers JavaScript: the resolved value, or "reject" and the code. */
    private fun answer(method: (Promise) -> Unit): Any? {
        // answer only sees a promise that the module settles before returning; a later settlement
        // would leave it null. The proxy records any Promise method by its name and first
        // argument, and it returns null because those methods return nothing.
        var answer: Any? = null
        val promise = Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, called, args ->
            answer = if (called.name == "resolve") args[0] else "${called.name} ${args[0]}"
            null
        } as Promise
        method(promise)
        return answer
    }
}
