/*
 * Wraps a push subscription provider in an Amalia module. The constructor runs the caller's block
 * on a settings Builder that holds that provider, and it passes the built settings to the
 * AmaliaModule base. The module's Koin definitions later read those settings back through the
 * module registry. Registering and installing the module do nothing.
 */
package nl.garnolin.mcdpg.amalia.push.provider

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.push.provider.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.push.provider.di.pushProviderModules
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * AmaliaModule responsible for providing push functionality.
 *
 */
public class AmaliaPushProviderModule(
    pushSubscriptionProvider: MCDPGPushSubscriptionProvider,
    settingsBuilder: AmaliaPushProviderSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPushProviderSettings>(
    AmaliaPushProviderSettings.Builder(pushSubscriptionProvider).apply(settingsBuilder).build()
) {

    /**
     * These definitions resolve this module from the registry and then its settings and provider.
     */
    override fun provideKoinModules(): List<Module> =
        pushProviderModules

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return RequiredDependenciesGenerated.modules
    }
}
