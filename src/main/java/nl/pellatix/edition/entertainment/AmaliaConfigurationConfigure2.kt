/*
 * Configuration hook for the game data settings builder that leaves the builder unchanged.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataSettings

private object AmaliaConfigurationConfigure2 : (AmaliaGameDataSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaGameDataSettings.Builder) = Unit
}
