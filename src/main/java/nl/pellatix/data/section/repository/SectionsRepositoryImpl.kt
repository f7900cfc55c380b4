/*
 * Supplies section lists to the domain layer. getSections returns the in-memory list as a success
 * when one is held. Otherwise it fetches definitions remotely, turns remote errors into a general
 * domain error and maps the data models to domain items. getTopList forwards every call to the
 * featured-sections source with no caching.
 */
package nl.pellatix.data.section.repository

import javax.inject.Inject

import nl.pellatix.data.datasource.FeaturedSectionsDataSource
import nl.pellatix.data.datasource.SectionDefinitionsRemoteDataSource
import nl.pellatix.data.section.mapper.SectionDefinitionDataModelToDomain
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.generateGeneralDomainError
import nl.pellatix.domain.base.getSuccessValueOrNull
import nl.pellatix.domain.base.map
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.success
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.domain.sections.model.FeaturedSectionItem
import nl.pellatix.domain.sections.model.SectionItem
import nl.pellatix.domain.sections.repository.SectionsRepository

class SectionsRepositoryImpl @Inject constructor(
    private val featuredFeaturedSectionsDataSource: FeaturedSectionsDataSource,
    private val sectionDefinitionsRemoteDataSource: SectionDefinitionsRemoteDataSource,
    private val sectionDefinitionDataModelToDomain: SectionDefinitionDataModelToDomain,
) : SectionsRepository {
    /**
     * Stays null until a fetch succeeds; each uncached call overwrites it with whatever
     * getSuccessValueOrNull yields for that result.
     */
    private var cachedSections: List<SectionItem>? = null

    override suspend fun getSections(): ResultOf<List<SectionItem>, DomainError> {
        // The elvis chain only runs when the cache is null, so a held list skips the remote call
        // entirely. The also step sees the already-mapped result, so the cache stores domain items
        // rather than data models.
        return cachedSections?.let { success(it) } ?: sectionDefinitionsRemoteDataSource.fetchSections()
            .toResultOf()
            .mapError { it.generateGeneralDomainError() }
            .map { sectionDefinitionDataModelToDomain.map(it) }
            .also { cachedSections = it.getSuccessValueOrNull() }
    }

    override suspend fun getTopList(): List<FeaturedSectionItem> {
        return featuredFeaturedSectionsDataSource.fetchSections()
    }
}
