/*
 * Empty Hilt module installed in the singleton component, which declares no bindings.
 */
package nl.pellatix.edition.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PayWallModule
