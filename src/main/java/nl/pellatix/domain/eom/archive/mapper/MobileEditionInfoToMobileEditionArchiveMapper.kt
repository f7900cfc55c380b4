/*
 * Converts an edition info record into an archive entry, copying its identifying fields and links
 * unchanged. The offline flag is the only derived field, and it comes from one repository call per
 * mapped record.
 */
package nl.pellatix.domain.eom.archive.mapper

import javax.inject.Inject

import nl.pellatix.common.utils.Mapper
import nl.pellatix.domain.base.successOrElse
import nl.pellatix.domain.entity.MobileEditionInfo
import nl.pellatix.domain.eom.archive.entity.MobileEditionArchive
import nl.pellatix.domain.eom.archive.repository.EomRepository

class MobileEditionInfoToMobileEditionArchiveMapper @Inject constructor(
    private val eomRepository: EomRepository,
) : Mapper<MobileEditionInfo, MobileEditionArchive> {
    /**
     * When the offline check does not succeed, the flag falls back to false instead of failing the
     * whole mapping.
     */
    override fun map(item: MobileEditionInfo): MobileEditionArchive =
        MobileEditionArchive(
            id = item.id,
            title = item.title,
            path = item.path,
            url = item.url,
            assetBundleUrl = item.assetBundleUrl,
            isOfflineAvailable = eomRepository.isEditionAvailableOffline(item)
                .successOrElse { false },
        )
}
