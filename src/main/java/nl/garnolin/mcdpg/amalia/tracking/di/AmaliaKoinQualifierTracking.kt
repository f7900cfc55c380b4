/*
 * Holds the Koin qualifier that marks the external tracking HTTP client binding, built with the
 * inherited name helper.
 */
package nl.garnolin.mcdpg.amalia.tracking.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier

import org.koin.core.qualifier.StringQualifier

object AmaliaKoinQualifierTracking : AmaliaKoinQualifier {
    val externalTrackingHttpClient: StringQualifier = name("externalTrackingHttpClient")
}
