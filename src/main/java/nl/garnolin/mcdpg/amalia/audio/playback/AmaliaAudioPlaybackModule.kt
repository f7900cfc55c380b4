/*
 * Registers the audio playback module. It builds its settings by applying the caller's block to a
 * fresh AmaliaAudioPlaybackSettings.Builder, supplies its Koin modules and generated dependency
 * set, and does nothing on registration or install. Once installation completes, it points the
 * session activity holder at the audio intent factory.
 */
package nl.garnolin.mcdpg.amalia.audio.playback

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.audio.playback.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.audio.playback.di.audioPlaybackModules
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SessionActivityHolder
import org.koin.core.module.Module

internal class AmaliaAudioPlaybackModule(settingsBuilder: AmaliaAudioPlaybackSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaAudioPlaybackSettings>(
        settings = AmaliaAudioPlaybackSettings
            .Builder()
            .apply(settingsBuilder)
            .build(),
    ) {
    override fun provideKoinModules(): List<Module> =
        audioPlaybackModules

    @Suppress("EmptyFunctionBlock")
    override fun onRegistered() {
        //no op
    }

    @Suppress("EmptyFunctionBlock")
    override fun install(context: Context) {
        // no op
    }

    /**
     * Runs after installation, because the Koin lookups below need the registered modules to be
     * resolvable.
     */
    override fun onInstallationCompleted() {
        setupSessionActivityHolder()
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    private fun setupSessionActivityHolder() {
        val intentFactory = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MCDPGAudioIntentFactory>()
        val sessionActivityHolder = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<SessionActivityHolder>()

        // The lambda calls the factory each time the holder invokes createIntent, so a fresh
        // intent is built per call rather than once here.
        sessionActivityHolder.createIntent = {
            intentFactory.createAudioPlayerIntent()
        }
    }
}
