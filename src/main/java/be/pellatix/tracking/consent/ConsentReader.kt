/*
 * Exposes only reading of the consent; ConsentManager implements it and also sets it.
 */
package be.pellatix.tracking.consent

import be.pellatix.tracking.base.model.TrackingConsent

/**
 * Gives the reader's current tracking consent; null until a consent was set.
 */
interface ConsentReader {
    fun getTrackingConsent(): TrackingConsent?
}
