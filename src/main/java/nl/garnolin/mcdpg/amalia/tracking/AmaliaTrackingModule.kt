/*
 * Plugs tracking into the Amalia module system: the settings block runs on a new builder, and the
 * built result goes to the base class, while Koin modules come from getTrackingModules.
 */
package nl.garnolin.mcdpg.amalia.tracking

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.tracking.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.tracking.di.getTrackingModules

import org.koin.core.module.Module

class AmaliaTrackingModule(
    settingsBuilder: AmaliaTrackingSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaTrackingSettings>(
    AmaliaTrackingSettings.Builder()
        .apply(settingsBuilder)
        .build()
) {
    override fun provideKoinModules(): List<Module> {
        return getTrackingModules()
    }

    /**
     * The dependency set comes from the generated RequiredDependenciesGenerated class rather than
     * being listed here.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return RequiredDependenciesGenerated.modules
    }

    override fun install(context: Context) {
    }

    override fun onRegistered() {
    }
}
