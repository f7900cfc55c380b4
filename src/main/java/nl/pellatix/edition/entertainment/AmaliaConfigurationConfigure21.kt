/*
 * Configuration hook for the platform utility settings builder; it returns without touching the
 * builder.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformSettings

private object AmaliaConfigurationConfigure21 : (AmaliaUtilPlatformSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaUtilPlatformSettings.Builder) = Unit
}
