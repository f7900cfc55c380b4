/*
 * Hilt entry point for fetching the ReadHistoryRepository from the singleton component outside
 * constructor injection.
 */
package nl.pellatix.readhistory.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ReadHistoryEntryPoint {
    val repository: ReadHistoryRepository
}
