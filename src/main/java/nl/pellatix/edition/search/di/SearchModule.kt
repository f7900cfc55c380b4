/*
 * Supplies Hilt's singleton component with a search use case built from the graph's
 * SearchRepository binding.
 */
package nl.pellatix.edition.search.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nl.pellatix.edition.search.domain.GetSearchResultUseCase
import nl.pellatix.edition.search.repository.SearchRepository

@Module
@InstallIn(SingletonComponent::class)
object SearchModule {

    /**
     * Reusable lets Dagger share an instance without guaranteeing that exactly one exists.
     */
    @Provides
    @Reusable
    fun provideGetSearchResultUseCase(searchRepository: SearchRepository): GetSearchResultUseCase{
        return GetSearchResultUseCase(repository = searchRepository)
    }

}
