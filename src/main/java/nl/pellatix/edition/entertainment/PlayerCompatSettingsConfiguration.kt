/*
 * Applied to the player compat settings builder, its empty invoke sets no values.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatSettings

internal object PlayerCompatSettingsConfiguration : (AmaliaPlayerCompatSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerCompatSettings.Builder) {

    }
}
