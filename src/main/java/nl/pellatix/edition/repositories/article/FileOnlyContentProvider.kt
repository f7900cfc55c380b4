/*
 * Subclasses need only the file-opening methods; every table method is answered here.
 */
package nl.pellatix.edition.repositories.article

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A provider that only hands out files through openFile / openAssetFile: it holds no table, so
 * queries find nothing and writes change nothing.
 */
abstract class FileOnlyContentProvider : ContentProvider() {

    /**
     * Returns true at once, as there is nothing to load before a file is asked for.
     */
    override fun onCreate(): Boolean = true

    /**
     * A null cursor, not an empty one, for every query.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    /**
     * No MIME type is reported for any uri.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Zero rows counted, since nothing is stored.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
