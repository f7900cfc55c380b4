/*
 * Converts a domain archive entry into the view data the archive screen uses, copying each field
 * one to one.
 */
package nl.pellatix.feature.eom.archive

import nl.pellatix.common.utils.Mapper
import nl.pellatix.domain.eom.archive.entity.MobileEditionArchive

object ArchiveViewStateMapper : Mapper<MobileEditionArchive, EomArchiveViewData> {
    override fun map(item: MobileEditionArchive): EomArchiveViewData {
        // Only the link field changes name: the domain url becomes rootUrl, while id, title,
        // offline flag and path keep theirs.
        return EomArchiveViewData(
            id = item.id,
            title = item.title,
            isOfflineAvailable = item.isOfflineAvailable,
            rootUrl = item.url,
            path = item.path
        )
    }
}
