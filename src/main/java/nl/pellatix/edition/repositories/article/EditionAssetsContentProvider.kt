/*
 * Serves edition assets by URI: openAssetFile resolves the asset through the repository singleton
 * and wraps it as a descriptor, while openFile always returns null.
 */
package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.runBlocking

class EditionAssetsContentProvider : FileOnlyContentProvider() {

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        "openAssetFile $uri, $mode".d()

        // Throws if the provider has no context yet.
        val context = context!!
        val editionAsset = TabletEditionContentRepository.getInstance(context).getEditionAsset(uri)
        // runBlocking holds the calling thread until the suspending conversion completes.
        return runBlocking {
            editionAsset.toAssetFileDescriptor()
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        "openFile $uri, $mode".d()
        return null
    }

}
