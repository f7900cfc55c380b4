package nl.pellatix.edition

import android.app.Application
import android.content.ComponentName
import java.lang.reflect.Method
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric's runner for the whole app. Like Android, it creates the manifest's content providers
 * before the application starts (Firebase's FirebaseInitProvider, androidx.startup's provider), which
 * Robolectric leaves out unless its test environment is told to. Each test is a fresh start of the
 * app in the same JVM: the media SDK, which may be installed once a process, is set back first.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val process = Class.forName(Process::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
        process.getMethod("reset").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        process.getMethod("started").invoke(null)
    }

    /** Runs in the sandbox, with the app's classes. */
    object Process {
        @JvmStatic
        fun reset() {
            val sdk = Class.forName("nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk")
            sdk.getDeclaredField("isInstalled").apply { isAccessible = true }.setBoolean(null, false)
            val koin = Class.forName("nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext")
            val context = koin.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) ?: return
            koin.getDeclaredField("koinApplication").apply { isAccessible = true }.set(context, null)
        }

        /**
         * The media session service has no binder here. Robolectric answers a bind it has no service for with a
         * connection to no component, which media3's controller can't take: the binds the app made at its start
         * are answered with the service's name and no binder, as for a service that doesn't run.
         */
        @JvmStatic
        fun started() {
            val app = RuntimeEnvironment.getApplication() as Application
            val instrumentation = shadowOf(ShadowInstrumentation.getInstrumentation())
            val default = ShadowInstrumentation::class.java.getDeclaredField("defaultServiceConnectionData").apply { isAccessible = true }.get(instrumentation)
            default.javaClass.getDeclaredField("componentNameForBindService").apply { isAccessible = true }
                .set(default, ComponentName(app, AudioPlayerService::class.java))
        }
    }
}
