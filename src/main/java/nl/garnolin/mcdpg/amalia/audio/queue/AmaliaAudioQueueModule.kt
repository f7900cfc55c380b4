package nl.garnolin.mcdpg.amalia.audio.queue

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.audio.queue.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.audio.queue.autoplay.AutoPlayTriggerObserver
import nl.garnolin.mcdpg.amalia.audio.queue.di.playerModernQueueModules
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Public implementation of [AmaliaModule] for the Amalia Queue Module.
 *
 * This module configures and integrates audio queue features such as autoplay into the Amalia SDK.
 *
 * It provides Koin module definitions and starts queue-specific logic when installed.
 *
 * @param settingsBuilder Lambda to apply custom queue-related configuration via [AmaliaAudioQueueSettings.Builder].
 */
public class AmaliaAudioQueueModule(settingsBuilder: AmaliaAudioQueueSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaAudioQueueSettings>(
        settings = AmaliaAudioQueueSettings.Builder().apply(settingsBuilder).build()
    ) {

    /**
     * Dependency modules come from a generated set, so this list needs no manual upkeep.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun onRegistered() {
    }

    override fun install(context: Context) {
        // No platform-specific configuration required for this module.
    }

    /**
     * Runs after all modules are installed, so the Koin graph is complete before the observer is
     * resolved. With AutoPlayNext absent, no observer is resolved or started.
     */
    override fun onInstallationCompleted() {
        super.onInstallationCompleted()

        // Only start the AutoPlayTriggerObserver if the AutoPlayNext feature is enabled
        if (settings.features.contains(AmaliaAudioQueueFeature.AutoPlayNext)) {
            // Resolve the observer instance (registered in your Koin modules)
            // and start observing the playback queue
            AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").scopeRegistry.rootScope
                .get<AutoPlayTriggerObserver>(AutoPlayTriggerObserver::class)
                .start()
        }
    }

    /**
     * These modules must include an AutoPlayTriggerObserver definition, or resolving it at
     * installation completion fails.
     */
    override fun provideKoinModules(): List<Module> = playerModernQueueModules
}
