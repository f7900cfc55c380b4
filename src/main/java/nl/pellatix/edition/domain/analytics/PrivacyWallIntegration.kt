/*
 * Extension functions on the PrivacyWallIntegration companion that fetch the integration from Hilt
 * and set its concrete source. setConcreteInstance relies on getInstance, so the injected object
 * must be a PrivacyWallIntegrationSource for the assignment to succeed.
 */
package nl.pellatix.edition.domain.analytics

import android.content.Context
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationSource
import nl.pellatix.edition.injection.HiltInjections

/**
 * @throws ClassCastException if getInstance(context) returns an implementation of PrivacyWallIntegration that does not implement PrivacyWallIntegrationSource.
 */
fun PrivacyWallIntegration.Companion.setConcreteInstance(context: Context, privacyWallIntegration: PrivacyWallIntegration) {
    (getInstance(context) as PrivacyWallIntegrationSource).privacyWallConcrete = privacyWallIntegration
}

/**
 * Resolves the integration through HiltInjections for the given context, so callers share whatever
 * instance that component provides.
 */
fun PrivacyWallIntegration.Companion.getInstance(context: Context): PrivacyWallIntegration =
    HiltInjections.getInstance(context) { it.privacyWallIntegration() }
