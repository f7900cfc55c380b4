/*
 * Registers the video data Koin modules with the module system, and builds its settings from the
 * builder lambda. Registering and installing do no extra work.
 */
package nl.garnolin.mcdpg.amalia.video.data

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.video.data.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.data.di.videoDataModules
import org.koin.core.module.Module

/**
 * The video data of the backend beside the stream itself, such as recommendations.
 */
class AmaliaVideoDataModule(settingsBuilder: AmaliaVideoDataSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaVideoDataSettings>(AmaliaVideoDataSettings.Builder().apply(settingsBuilder).build()) {

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    /**
     * Supplies the recommendation API and repository definitions.
     */
    override fun provideKoinModules(): List<Module> = videoDataModules

    /**
     * The set of modules this one depends on comes from generated code.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
