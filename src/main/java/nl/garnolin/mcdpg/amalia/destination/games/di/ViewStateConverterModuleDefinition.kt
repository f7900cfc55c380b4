/*
 * Adds the details view-state converter to a Koin module as a factory, so each lookup gets a new
 * converter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.feature.details.DetailsViewStateConverter
import org.koin.core.module.Module

internal object ViewStateConverterModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory {
            DetailsViewStateConverter()
        }
    }
}
