/*
 * Configuration hook for the common compose settings builder; invoking it returns without changing
 * the builder.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeSettings

private object AmaliaConfigurationConfigure18 : (AmaliaCommonComposeSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaCommonComposeSettings.Builder) = Unit
}
