package nl.pellatix.edition

import java.lang.reflect.Method
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.pellatix.edition.repositories.article.EditionResourceLocator
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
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
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        sandbox.bootstrappedClass<Any>(AppProcess::class.java).getMethod("reset").invoke(null)
        // The app's start binds its services (the audio service's media controller, Firebase sessions): Robolectric
        // creates each service of the manifest and hands its binder over, as the system does.
        System.setProperty("robolectric.bindRealServices", "true")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        System.clearProperty("robolectric.bindRealServices")
        bootstrappedMethod.declaringClass.classLoader.loadClass(AppProcess::class.java.name).getMethod("reset").invoke(null)
    }
}

/** The app's per-process state, as a new process has it. */
object AppProcess {
    @JvmStatic
    fun reset() {
        for (root in listOf("sCacheInstance", "sFilesInstance")) {
            EditionResourceLocator.StorageRoot::class.java.getDeclaredField(root).apply { isAccessible = true }.set(null, null)
        }
        val koinContext = AmaliaKoinContext.getInstance()
        AmaliaKoinContext::class.java.getDeclaredField("koinApplication").apply { isAccessible = true }.set(koinContext, null)
        AmaliaSdk::class.java.getDeclaredField("isInstalled").apply { isAccessible = true }.setBoolean(AmaliaSdk, false)
        (AmaliaSdk.moduleRegistry.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(AmaliaSdk.moduleRegistry) as MutableMap<*, *>).clear()
        AmaliaSdk.moduleRegistry.hasInstalledContainingRn = false
    }
}
