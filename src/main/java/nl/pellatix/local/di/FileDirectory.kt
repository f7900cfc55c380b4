/*
 * Qualifier that selects the injected File for the app's private files directory.
 */
package nl.pellatix.local.di

import javax.inject.Qualifier

@Qualifier
annotation class FileDirectory
