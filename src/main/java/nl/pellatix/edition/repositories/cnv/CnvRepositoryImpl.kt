/*
 * Keeps the text size scale factor in SharedPreferences under a fixed key, and returns 4 when
 * nothing has been saved. Writes use apply, so the in-memory value updates at once and the disk
 * write happens asynchronously.
 */
package nl.pellatix.edition.repositories.cnv

import android.content.SharedPreferences

@Deprecated("")
class CnvRepositoryImpl constructor(
    private var prefs: SharedPreferences
) : CnvRepository {

    override fun getTextSizeScaleFactor(): Int =
        prefs.getInt(PREF_CNV_TEXT_SIZE_SCALE_FACTOR, DEFAULT_CNV_TEXT_SIZE_SCALE_FACTOR)

    override fun setTextSizeSizeScaleFactor(scaleFactor: Int) =
        prefs.edit().putInt(PREF_CNV_TEXT_SIZE_SCALE_FACTOR, scaleFactor).apply()

    companion object {
        private const val PREF_CNV_TEXT_SIZE_SCALE_FACTOR = "PREF_CNV_TEXT_SIZE_SCALE_FACTOR"
        private const val DEFAULT_CNV_TEXT_SIZE_SCALE_FACTOR = 4
    }
}
