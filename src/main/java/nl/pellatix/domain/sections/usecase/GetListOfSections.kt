/*
 * An injectable use case that forwards each call straight to SectionsRepository, with no caching,
 * mapping or error handling of its own.
 */
package nl.pellatix.domain.sections.usecase

import javax.inject.Inject

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.sections.model.FeaturedSectionItem
import nl.pellatix.domain.sections.model.SectionItem
import nl.pellatix.domain.sections.repository.SectionsRepository

class GetListOfSections @Inject constructor(
    private val sectionsRepository: SectionsRepository
) {
    suspend fun fetchSections(): ResultOf<List<SectionItem>, DomainError> =
        sectionsRepository.getSections()

    /**
     * Unlike fetchSections, this result has no DomainError channel, so callers get the plain list
     * the repository returns.
     */
    suspend fun fetchTopListSections(): List<FeaturedSectionItem> =
        sectionsRepository.getTopList()
}
