/*
 * Empty Hilt module installed in the singleton component that declares no bindings.
 */
package nl.pellatix.edition.ui.eom.compat

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface EomModule
