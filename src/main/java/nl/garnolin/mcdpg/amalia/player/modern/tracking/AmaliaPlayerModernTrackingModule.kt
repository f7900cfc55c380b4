/*
 * Registers player tracking as an Amalia module that supplies its Koin modules and the modules it
 * requires.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.modern.tracking.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.di.playerModernTrackingModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Settings are built in the constructor: the caller's block runs on a new Builder, and build()
 * passes the result to the superclass.
 */
class AmaliaPlayerModernTrackingModule(settingsBuilder: AmaliaPlayerModernTrackingSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaPlayerModernTrackingSettings>(AmaliaPlayerModernTrackingSettings.Builder().apply(settingsBuilder).build()) {

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = playerModernTrackingModule
    /**
     * The set is read from RequiredDependenciesGenerated, not listed here.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
