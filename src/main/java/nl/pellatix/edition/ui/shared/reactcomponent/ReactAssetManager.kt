/*
 * Exposes a React Native native module named AssetManager that tells JavaScript where an asset can
 * be read from. download resolves its promise with the asset's url unchanged, or, when both a
 * storage path prefix and a storagePath are present, with the URI of that file inside the edition
 * zip under the app's files storage root.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import androidx.annotation.Keep
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.q42.tolbaaken.Tolbaaken
import java.io.File
import nl.pellatix.edition.repositories.article.EditionResourceLocator

@Suppress("GrazieInspection")
class ReactAssetManager(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName() = "AssetManager"

    @ReactMethod
    @Keep
    fun download(storagePathPrefix: String?, asset: ReadableMap, promise: Promise) {
        // With no url the promise is rejected and nothing else runs.
        val url: String = asset.getString("url") ?: run {
            promise.reject(Exception("No URL found in the given asset"))
            return
        }
        // Both a prefix and a storagePath key are needed for a local lookup.
        if ((storagePathPrefix == null) || !asset.hasKey(PgImageViewManager.STORAGE_PATH_KEY)) {
            Tolbaaken.d("No storagePathPrefix: $storagePathPrefix, using url: $url")
            promise.resolve(url)
        } else {
            val storagePath: String = asset.getString("storagePath")!!
            // The _type value is used only for logging.
            val type = asset.getString("_type")!!
            val filesInstance = EditionResourceLocator.StorageRoot.getFilesInstance(context)
            val res = EditionResourceLocator.ofZippedResource(EditionResourceLocator.ofEditionZip(filesInstance, storagePathPrefix), url, storagePath, null)
            val resourceUri = res.toUri().toString()
            Tolbaaken.d("Download storagePathPrefix: $storagePathPrefix")
            Tolbaaken.d("Download type: $type")
            Tolbaaken.d("Download localFile: $storagePath")
            Tolbaaken.d("Download data: $asset")
            Tolbaaken.d("Download res: $res")
            Tolbaaken.d("Download resourceUri: $resourceUri")
            promise.resolve(resourceUri)
        }
    }

    /**
     * The app's private files directory, read once when the module is constructed.
     */
    @ReactMethod
    @Keep
    val downloadDirectory: File = context.filesDir
}
