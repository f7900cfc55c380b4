/*
 * Qualifier that selects the singleton File for the editions folder under filesDir.
 */
package nl.pellatix.local.di

import javax.inject.Qualifier

@Qualifier
annotation class EditionCacheDirectory
