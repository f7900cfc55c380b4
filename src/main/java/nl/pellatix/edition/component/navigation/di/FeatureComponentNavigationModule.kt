package nl.pellatix.edition.component.navigation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Dependency injection module for the navigation component.
 */
@Module
@InstallIn(ActivityComponent::class)
interface FeatureComponentNavigationModule
