/*
 * Source of sections: getSections wraps its list in ResultOf with DomainError, while getTopList
 * returns featured items without an error wrapper.
 */
package nl.pellatix.domain.sections.repository

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.sections.model.FeaturedSectionItem
import nl.pellatix.domain.sections.model.SectionItem

interface SectionsRepository {
    suspend fun getSections(): ResultOf<List<SectionItem>, DomainError>
    suspend fun getTopList(): List<FeaturedSectionItem>
}
