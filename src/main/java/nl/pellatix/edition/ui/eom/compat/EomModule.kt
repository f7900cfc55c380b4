package nl.pellatix.edition.ui.eom.compat

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings and only marks a Hilt installation point for this package.
 */
@Module
@InstallIn
interface EomModule
