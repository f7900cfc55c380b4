/*
 * Contract for reading and writing the onboarding flag, with change notification through
 * Observable.
 */
package nl.pellatix.edition.repositories.push

import nl.pellatix.common.observer.Observable

interface OnboardingRepository : Observable {
    fun isOnboardingShown(): Boolean
    fun setIsOnboardingShown(shown: Boolean)
}
