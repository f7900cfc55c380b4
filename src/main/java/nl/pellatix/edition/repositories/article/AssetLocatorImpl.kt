/*
 * Maps each kind of EditionResourceLocator to a concrete EditionAsset and passes the matching
 * download repository to the factory, so the asset can be fetched when needed. Whole edition zips
 * use DownloadRepository, while files inside a zip use DownloadArticleRepository.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.edition.repositories.DownloadArticleRepository
import nl.pellatix.edition.repositories.DownloadRepository

class AssetLocatorImpl(
    private val downloadRepository: DownloadRepository,
    private val downloadArticleRepository: DownloadArticleRepository
) : AssetLocator {
    override fun getEditionAsset(resourceLocator: EditionResourceLocator): EditionAsset {
        return when (resourceLocator) {
            is EditionResourceLocator.EditionZip ->
                EditionAsset.createEditionZipFile(
                    resourceLocator.assetBundleUrl,
                    resourceLocator.zipPath,
                    downloadRepository
                )
            is EditionResourceLocator.EditionContentResourceLocator ->
                EditionAsset.createZippedEditionFile(
                    resourceLocator.editionZip.zipPath,
                    resourceLocator.editionZip.cachePath,
                    resourceLocator.pathInZip,
                    resourceLocator.remoteUrl,
                    downloadArticleRepository
                )
            is EditionResourceLocator.StorageRoot ->
                throw IllegalArgumentException("Can't get root storage as file")
        }
    }
}
