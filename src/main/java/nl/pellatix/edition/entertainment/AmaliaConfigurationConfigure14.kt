/*
 * Configuration hook for the monitoring settings builder that returns without setting anything on
 * it.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringSettings

private object AmaliaConfigurationConfigure14 : (AmaliaMonitoringSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaMonitoringSettings.Builder) = Unit
}
