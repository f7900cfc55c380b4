/*
 * Builds the module's settings before the superclass gets them: first a Builder holding the
 * handler, then the caller's block applied to it, then build. Koin serves those settings and the
 * handler through messagingModules, which look this instance up in the module registry. install
 * and onRegistered do no extra work.
 */
package nl.garnolin.mcdpg.amalia.messaging

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.messaging.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.messaging.di.messagingModules
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Hands the SDK's platform messages (for example a bookmark that was saved) to the app's
 * [MCDPGPlatformMessageHandler].
 */
public class AmaliaMessagingModule(
    platformMessageHandler: MCDPGPlatformMessageHandler,
    settingsBuilder: AmaliaMessagingSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaMessagingSettings>(
    AmaliaMessagingSettings.Builder(platformMessageHandler).apply(settingsBuilder).build()
) {
    override fun provideKoinModules(): List<Module> = messagingModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
