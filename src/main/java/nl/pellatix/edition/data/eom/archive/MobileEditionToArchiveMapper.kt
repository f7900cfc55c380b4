package nl.pellatix.edition.data.eom.archive

import javax.inject.Inject
import nl.pellatix.common.utils.Mapper
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.entity.MobileEditionInfo

class MobileEditionToArchiveMapper @Inject constructor() : Mapper<MobileEditionInfo, EditionArchiveItem> {

    /**
     * A mobile edition has no storage path of its own, so that field stays empty.
     */
    override fun map(item: MobileEditionInfo): EditionArchiveItem = EditionArchiveItem(
        id = item.id,
        title = item.title,
        url = item.url,
        assetBundleUrl = item.assetBundleUrl,
        publicationTime = item.publicationTime,
        storagePath = "",
        issueDate = item.issueDate,
    )

}
