/*
 * Declares the platform utility Koin modules: the registered platform module and its settings, the
 * device information providers, and the intent routers with the action confirmation dispatcher.
 * The device objects and the dispatcher take the Android context from Koin, so it must be set
 * before they are resolved.
 */
package nl.garnolin.mcdpg.amalia.util.platform.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformSettings
import nl.garnolin.mcdpg.amalia.util.platform.actionconfirmation.AmaliaActionConfirmationDispatcher
import nl.garnolin.mcdpg.amalia.util.platform.device.AmaliaAndroidDeviceSecureIdProvider
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.BrowserIntentRouter
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaUtilPlatformModule> {
        get<AmaliaModuleRegistry>()[AmaliaUtilPlatformModule::class]
            ?: error("No module registered for ${AmaliaUtilPlatformModule::class}")
    }
    // A factory, so the settings are read from the registered module on each injection.
    factory<AmaliaUtilPlatformSettings> { get<AmaliaUtilPlatformModule>().settings }
}

private val deviceModule = module {
    // HardwareInfo is built once and shared, while a new secure id provider is made on each
    // injection.
    single { HardwareInfo(androidContext()) }
    factory { AmaliaAndroidDeviceSecureIdProvider(androidContext()) }
}

private val routerModule = module {
    factory { BrowserIntentRouter() }
    factory { ShareIntentRouter() }
    factory {
        // Takes the IO dispatcher bound by the Kotlin utility modules, so those modules must be
        // loaded as well or resolution fails.
        AmaliaActionConfirmationDispatcher(
            androidContext(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
}

val utilPlatformModules: List<Module> = listOf(
    amaliaModule,
    deviceModule,
    routerModule,
)
