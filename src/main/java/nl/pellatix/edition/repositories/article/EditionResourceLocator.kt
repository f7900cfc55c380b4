/*
 * Describes edition resources (a storage directory, an edition zip inside it, or one entry inside
 * that zip) as parcelable values that convert to and from content URIs. Each subtype encodes its
 * fields as query parameters under its own fixed authority, and `decode` picks the subtype by
 * matching that authority. A content locator embeds its parent zip's whole URI as one parameter,
 * so decoding it also decodes the zip. Storage roots for the app's files and cache directories are
 * created once and shared through lock-guarded companion fields, and `imageUri` combines these
 * pieces into a URI for an image.
 */
package nl.pellatix.edition.repositories.article

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.q42.tolbaaken.Tolbaaken
import java.io.File
import java.util.UUID
import kotlinx.parcelize.Parcelize
import nl.pellatix.data.datamodel.EditionArchiveItem

sealed class EditionResourceLocator : Parcelable {

    fun encode(authority: String, path: String?, vararg params: Pair<String, String>): Uri {
        val builder = Uri.parse("content://$authority").buildUpon()
        path?.let { builder.appendPath(it) }
        params.forEach { builder.appendQueryParameter(it.first, it.second) }
        return builder.build()
    }

    /**
     * A null type, or any locator other than a content locator, gives false.
     */
    fun isArticleResource(): Boolean {
        return this is EditionContentResourceLocator && type == "ArticleAsset"
    }

    abstract fun toUri(): Uri

    @Parcelize
    data class StorageRoot(val path: File) : EditionResourceLocator() {

        companion object {
            /**
             * Shared across callers and set at most once under the lock on `StorageRoot::class`,
             * so the first context passed in fixes the directory for the rest of the process.
             */
            private var sCacheInstance: StorageRoot? = null
            private var sFilesInstance: StorageRoot? = null

            fun getFilesInstance(context: Context): StorageRoot = synchronized(StorageRoot::class) {
                if (sFilesInstance == null) {
                    sFilesInstance = StorageRoot(File(context.filesDir, "edition-cache"))
                }
                sFilesInstance!!
            }

            fun getCacheInstance(context: Context): StorageRoot = synchronized(StorageRoot::class) {
                if (sCacheInstance == null) {
                    sCacheInstance = StorageRoot(context.cacheDir)
                }
                sCacheInstance!!
            }

            fun isContentUri(uri: Uri) = uri.authority == "be.pellatix.android.news.mobileli.storageroot"

            /**
             * Both the authority and a "path" parameter are required; a path is accepted as given,
             * relative or not.
             */
            fun decodeUri(uri: Uri): StorageRoot {
                if (uri.authority != "be.pellatix.android.news.mobileli.storageroot") throw IllegalArgumentException("Could not decode $uri")
                uri.getQueryParameter("path")?.let { return StorageRoot(File(it)) }
                throw IllegalArgumentException("Could not decode $uri")
            }
        }

        /**
         * Storing the absolute path means decoding rebuilds a `File` that no longer depends on the
         * working directory.
         */
        override fun toUri() = encode("be.pellatix.android.news.mobileli.storageroot", null, "path" to path.absolutePath)

    }

    @Parcelize
    data class EditionZip(
            private val root: StorageRoot,
            val zipFilePath: String,
            private val remoteArchiveJsonUri: String,
            val assetBundleUrl: String) : EditionResourceLocator() {

        /**
         * With root "/x" and zipFilePath "editions/42.zip", zipPath is "/x/editions/42.zip" and
         * cachePath is "/x/editions/files/editions/42.zip".
         */
        val zipPath: File get() = File(root.path, zipFilePath)

        val cachePath: File get() = File(root.path, "editions/files/$zipFilePath")

        /**
         * All four fields are written so that `decodeUri` can rebuild an equal instance, with the
         * root reduced to its absolute path.
         */
        override fun toUri() = encode("be.pellatix.android.news.mobileli.editionzip",
                null,
                "root" to root.path.absolutePath,
                "remoteArchiveJsonUri" to remoteArchiveJsonUri,
                "assetBundleUrl" to assetBundleUrl,
                "zipFilePath" to zipFilePath)

        companion object {

            fun isContentUri(uri: Uri) = uri.authority == "be.pellatix.android.news.mobileli.editionzip"

            // Each required parameter fails on its own, with an exception that names the missing
            // one.
            fun decodeUri(uri: Uri): EditionZip {
                if (uri.authority != "be.pellatix.android.news.mobileli.editionzip") throw IllegalArgumentException("Unable to decode $uri")
                val root = uri.getQueryParameter("root") ?: throw IllegalArgumentException("root missing in url: $uri")
                val remoteArchiveJsonUri = uri.getQueryParameter("remoteArchiveJsonUri") ?: throw IllegalArgumentException("remoteArchiveJsonUri missing in url: $uri")
                val zipFilePath = uri.getQueryParameter("zipFilePath") ?: throw IllegalArgumentException("zipFilePath missing in url: $uri")
                val assetBundleUrl = uri.getQueryParameter("assetBundleUrl") ?: throw IllegalArgumentException("assetBundleUrl missing in url: $uri")

                return EditionZip(StorageRoot(File(root)), zipFilePath, remoteArchiveJsonUri, assetBundleUrl)
            }
        }

    }

    @Parcelize
    data class EditionContentResourceLocator(
            val editionZip: EditionZip,
            val pathInZip: String,
            val remoteUrl: String,
            val type: String?
    ) : EditionResourceLocator() {

        /**
         * Runs on every construction, including each decode.
         */
        init {
            Tolbaaken.d { "EditionContentResourceLocator path: $pathInZip, remote: $remoteUrl" }
        }

        /**
         * The zip's URI goes in as a single string; encoding keeps its own query intact inside
         * this one, and `decodeUri` parses it back out.
         */
        override fun toUri(): Uri {
            val params = mutableListOf(
                    "edition" to editionZip.toUri().toString(),
                    "pathInZip" to pathInZip,
                    "remoteUrl" to remoteUrl)

            // Left out when null, so decoding returns a null type rather than an empty one.
            type?.let { params.add("type" to it) }

            return encode(
                    "be.pellatix.android.news.mobileli.zippedresource",
                    "binary",
                    *params.toTypedArray())
        }

        /**
         * Leaves out the type and the zip's root.
         */
        override fun toString() = "ZippedResource(zipFile:'${editionZip.zipFilePath}', pathInZip='$pathInZip', remoteUrl='$remoteUrl')"

        companion object {

            fun isContentUri(uri: Uri) = uri.authority == "be.pellatix.android.news.mobileli.zippedresource"

            /**
             * The edition, pathInZip and remoteUrl parameters are required and type is optional; a
             * malformed nested edition URI throws from `EditionZip.decodeUri` before this method's
             * own check runs.
             */
            fun decodeUri(uri: Uri): EditionContentResourceLocator {
                if (uri.authority != "be.pellatix.android.news.mobileli.zippedresource") throw IllegalArgumentException("Unable to decode $uri")
                val zipFile = uri.getQueryParameter("edition")?.let { EditionZip.decodeUri(Uri.parse(it)) }
                val pathInZip = uri.getQueryParameter("pathInZip")
                val remoteUrl = uri.getQueryParameter("remoteUrl")
                val type = uri.getQueryParameter("type")

                if (zipFile != null && pathInZip != null && remoteUrl != null)
                    return EditionContentResourceLocator(zipFile, pathInZip, remoteUrl, type)
                else throw IllegalArgumentException("Unable to decode $uri")
            }
        }
    }

    companion object {

        /**
         * Only the root and zip path vary here; the other two fields always get the literal
         * strings shown.
         */
        fun ofEditionZip(root: StorageRoot, zipFilePath: String) = EditionZip(root, zipFilePath, "url", "assetBundleUrl")

        /**
         * The zip path comes from the archive id, so id "42" gives "editions/42.zip".
         */
        fun ofEditionZip(root: StorageRoot, archive: EditionArchiveItem): EditionZip = EditionZip(root, archive.id.storagePathForEdition(), archive.url, archive.assetBundleUrl)

        fun ofZippedResource(parent: EditionZip, remoteUri: String, path: String, type: String?): EditionResourceLocator = EditionContentResourceLocator(parent, path, remoteUri, type)

        /**
         * The three authorities differ, so at most one branch matches; any other authority throws.
         */
        fun decode(uri: Uri): EditionResourceLocator {
            return when {
                EditionZip.isContentUri(uri) -> EditionZip.decodeUri(uri)
                EditionContentResourceLocator.isContentUri(uri) -> EditionContentResourceLocator.decodeUri(uri)
                StorageRoot.isContentUri(uri) -> StorageRoot.decodeUri(uri)
                else -> throw IllegalArgumentException("cannot decode uri: $uri")
            }
        }

        /**
         * For example, the prefix "live" with a null storagePath gives the cache root, a zip path
         * of "live" and a fresh random UUID as pathInZip, so repeated calls give different URIs.
         */
        fun imageUri(context: Context, uri: Uri, storagePathPrefix: String, storagePath: String?): Uri {
            // Live images go to the cache directory, everything else to persistent files storage.
            val root = when {
                storagePathPrefix == "live" -> StorageRoot.getCacheInstance(context)
                else -> StorageRoot.getFilesInstance(context)
            }

            // The prefix itself serves as the zip's file path under the chosen root.
            val editionZip = EditionResourceLocator.ofEditionZip(root, storagePathPrefix)

            return EditionResourceLocator.ofZippedResource(editionZip, uri.toString(), storagePath ?: UUID.randomUUID().toString(), null).toUri()
        }

    }
}

/**
 * Every edition zip lives under "editions/", so an id of "42" maps to "editions/42.zip".
 */
internal fun String.storagePathForEdition() = "editions/$this.zip"

/**
 * Same path as storagePathForEdition, keyed by this item's id.
 */
internal fun EditionArchiveItem.storagePathPrefix(): String = id.storagePathForEdition()
