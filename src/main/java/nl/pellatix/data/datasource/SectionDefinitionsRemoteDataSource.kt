/*
 * A suspending fetch of section definitions that returns a Result holding either the list or a
 * failure.
 */
package nl.pellatix.data.datasource

import nl.pellatix.data.section.model.SectionDefinitionDataModel

interface SectionDefinitionsRemoteDataSource {
    suspend fun fetchSections(): Result<List<SectionDefinitionDataModel>>
}
