/*
 * Application class that Hilt makes the root of dependency injection.
 */
package nl.pellatix.edition.application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication()
