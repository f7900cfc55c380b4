/*
 * Registers podcast bookmark support as an Amalia module. The constructor runs the caller's
 * settings lambda on a fresh Builder and hands the built settings to the base class. The overrides
 * then supply the Koin modules and the set of module classes this one depends on.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.podcast.bookmark.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkSettings.Builder
import nl.garnolin.mcdpg.amalia.podcast.bookmark.di.getMediaDataModules
import org.koin.core.module.Module

/**
 * An empty lambda yields the Builder defaults, which are both bundled images and null texts.
 */
public class AmaliaPodcastBookmarkModule(
    settingsBuilder: Builder.() -> Unit
) : AmaliaModule<AmaliaPodcastBookmarkSettings>(
    settings = Builder().apply(settingsBuilder).build()
) {
    override fun provideKoinModules(): List<Module> = getMediaDataModules()

    /**
     * The set comes from the generated RequiredDependenciesGenerated object rather than a
     * hand-written list.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) {
        // Not implemented for this created module
    }

    override fun onRegistered() {
        // Not implemented for this created module
    }
}
