package nl.pellatix.edition.consent.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
interface ConsentDomainModule
