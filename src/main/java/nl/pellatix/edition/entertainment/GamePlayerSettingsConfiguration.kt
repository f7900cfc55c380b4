/*
 * Passed as the game player settings step, its invoke sets nothing on the builder.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerSettings

internal object GamePlayerSettingsConfiguration : (AmaliaGamePlayerSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaGamePlayerSettings.Builder) {
    }
}
