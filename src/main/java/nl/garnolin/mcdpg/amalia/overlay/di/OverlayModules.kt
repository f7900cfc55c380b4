/*
 * Declares the overlay's Koin module. The style factory is a factory binding, so every lookup
 * builds a new one with the HardwareInfo from the graph.
 */
package nl.garnolin.mcdpg.amalia.overlay.di

import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyleFactory
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import org.koin.core.module.Module
import org.koin.dsl.module

private val styleModule = module {
    factory { AmaliaOverlayStyleFactory(get<HardwareInfo>()) }
}

internal val overlayModules: List<Module> = listOf(styleModule)
