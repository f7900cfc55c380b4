/*
 * Answers whether an edition is fully stored on the device. The mobile edition info is mapped to
 * an archive item, and the file system checks that item for all of its assets. Any exception from
 * either step becomes an error result instead of being thrown.
 */
package nl.pellatix.edition.data.eom.archive

import javax.inject.Inject
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.error
import nl.pellatix.domain.base.success
import nl.pellatix.domain.entity.MobileEditionInfo
import nl.pellatix.domain.eom.archive.repository.EomRepository
import nl.pellatix.edition.repositories.article.EditionFileSystem

/**
 * Repository implementation for EOM archive operations.
 */
class EomRepositoryImpl @Inject constructor(
    private val editionFileSystem: EditionFileSystem,
    private val mobileEditionToArchiveMapper: MobileEditionToArchiveMapper,
) : EomRepository {

    override fun isEditionAvailableOffline(mobileEditionInfo: MobileEditionInfo): ResultOf<Boolean, Exception> {
        return try {
            val downloadedEdition = mobileEditionToArchiveMapper.map(mobileEditionInfo)
            success(data = editionFileSystem.areAllAssetsDownloaded(editionArchiveItem = downloadedEdition))
        } catch (e: Exception) {
            error(error = e)
        }
    }
}
