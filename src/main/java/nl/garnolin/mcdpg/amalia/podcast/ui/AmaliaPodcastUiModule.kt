/*
 * Registers the podcast UI as an Amalia module. Its settings come from applying the caller's
 * lambda to a fresh Builder, its Koin modules from getAudioModules, and its dependencies from the
 * generated set. Registration and install do nothing.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.podcast.ui.RequiredDependenciesGenerated

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.podcast.ui.di.getAudioModules

import org.koin.core.module.Module

import kotlin.reflect.KClass

class AmaliaPodcastUiModule(settingsBuilder: AmaliaPodcastUiSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaPodcastUiSettings>(AmaliaPodcastUiSettings.Builder().apply(settingsBuilder).build()) {
    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = getAudioModules()

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules
}
