/*
 * Qualifier that selects the singleton editions.json File inside the app's files directory.
 */
package nl.pellatix.local.di

import javax.inject.Qualifier

@Qualifier
annotation class EditionJsonFile
