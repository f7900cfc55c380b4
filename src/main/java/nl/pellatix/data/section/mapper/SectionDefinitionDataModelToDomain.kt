/*
 * Converts data-layer section definitions into domain SectionItem objects by copying each field.
 */
package nl.pellatix.data.section.mapper

import javax.inject.Inject
import javax.inject.Singleton
import nl.pellatix.common.utils.Mapper
import nl.pellatix.data.section.model.SectionDefinitionDataModel
import nl.pellatix.domain.sections.model.SectionItem

@Singleton
class SectionDefinitionDataModelToDomain @Inject constructor() :
    Mapper<SectionDefinitionDataModel, SectionItem> {

    /**
     * Subsections are mapped by calling map again, so one call converts the whole nested tree; an
     * empty subsections list ends the recursion.
     */
    override fun map(item: SectionDefinitionDataModel): SectionItem =
        SectionItem(
            id = item.id,
            title = item.title,
            menuTitle = item.menuTitle,
            emphasis = item.emphasis,
            subsections = item.subsections.map { map(it) },
        )
}
