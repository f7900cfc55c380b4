package nl.pellatix.edition.temptation.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings and gives no component to InstallIn.
 */
@Module
@InstallIn()
interface PayWallContentModule
