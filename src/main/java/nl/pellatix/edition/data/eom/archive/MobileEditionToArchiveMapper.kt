package nl.pellatix.edition.data.eom.archive

import javax.inject.Inject
import nl.pellatix.common.utils.Mapper
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.entity.MobileEditionInfo

class MobileEditionToArchiveMapper @Inject constructor() : Mapper<MobileEditionInfo, EditionArchiveItem> {

    /**
     * Fields are passed positionally to differently named targets (date gets url, fullPath gets
     * publicationTime), so callers reading the item must expect these values there.
     */
    override fun map(item: MobileEditionInfo): EditionArchiveItem = EditionArchiveItem(
        editionId = item.id,
        title = item.title,
        date = item.url,
        path = item.assetBundleUrl,
        fullPath = item.publicationTime,
        type = "",
        issueDate = item.issueDate,
    )

}
