/*
 * Gives launch code a single entry point into the startup measurement of MeasurementSingleton.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.util

import nl.pellatix.edition.ui.shared.reactcomponent.MeasurementSingleton

/**
 * Measures how long the app takes from launch until React Native is done starting up.
 */
object AppLaunchWatcher {

    /** Starts the startup trace; a second launch in the same process measures nothing new. */
    fun appLaunchStarted() {
        // Only starts the measurement; when it ends is up to MeasurementSingleton.
        MeasurementSingleton.startStartupMeasurement()
    }
}
