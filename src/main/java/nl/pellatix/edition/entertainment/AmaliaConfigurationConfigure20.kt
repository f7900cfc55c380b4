/*
 * Configuration hook for the Kotlin utility settings builder; it returns without touching the
 * builder.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinSettings

private object AmaliaConfigurationConfigure20 : (AmaliaUtilKotlinSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaUtilKotlinSettings.Builder) = Unit
}
