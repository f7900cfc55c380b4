/*
 * Collects the read-history keys of an edition's teasers, section by section, into one flat list.
 */
package nl.pellatix.edition.domain.mapper

import javax.inject.Inject
import nl.pellatix.common.utils.Mapper
import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.edition.domaindata.readhistory.getReadHistoryKey

class MobileEditionToReadHistoryKeysMapper @Inject constructor() :
    Mapper<MobileEdition, List<String>> {
    override fun map(item: MobileEdition): List<String> {
        // Teasers without a key are skipped.
        return item.sections.flatMap { section ->
            section.teasers.mapNotNull { it.getReadHistoryKey() }
        }
    }
}
