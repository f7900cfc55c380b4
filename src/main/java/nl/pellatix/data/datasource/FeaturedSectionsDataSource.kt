/*
 * Supplies the featured section items through one suspending fetch.
 */
package nl.pellatix.data.datasource

import nl.pellatix.domain.sections.model.FeaturedSectionItem

interface FeaturedSectionsDataSource {
    suspend fun fetchSections(): List<FeaturedSectionItem>
}
