package nl.pellatix.edition.temptation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PayWallContentModule
