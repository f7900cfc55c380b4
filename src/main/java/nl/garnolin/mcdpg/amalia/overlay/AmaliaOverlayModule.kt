/*
 * Registers the overlay with the module system. Registration and install do nothing for this
 * module; it contributes only its Koin modules and the set of required modules produced by
 * generated code.
 */
package nl.garnolin.mcdpg.amalia.overlay

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.overlay.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.overlay.di.overlayModules
import org.koin.core.module.Module

/**
 * Shows a fragment over the app: as a bottom sheet on phones, as a modal or full screen on
 * tablets.
 */
class AmaliaOverlayModule(settingsBuilder: AmaliaOverlaySettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaOverlaySettings>(AmaliaOverlaySettings.Builder().apply(settingsBuilder).build()) {

    /**
     * Registration has no effect for this module, and install below has none either.
     */
    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = overlayModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
