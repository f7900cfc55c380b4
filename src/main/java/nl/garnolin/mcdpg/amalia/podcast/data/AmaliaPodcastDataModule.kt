/*
 * An Amalia module that supplies the podcast data Koin modules and declares the modules it depends
 * on; its settings come from applying the given block to a new Builder and are handed to
 * AmaliaModule.
 */
package nl.garnolin.mcdpg.amalia.podcast.data

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.podcast.data.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.podcast.data.di.podcastDataModules
import org.koin.core.module.Module

/**
 * Podcast episodes and playlists from the media backend, and the playables made from them.
 */
class AmaliaPodcastDataModule(settingsBuilder: AmaliaPodcastDataSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaPodcastDataSettings>(AmaliaPodcastDataSettings.Builder().apply(settingsBuilder).build()) {

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = podcastDataModules

    /**
     * The set of modules this one needs comes from RequiredDependenciesGenerated.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
