/*
 * Declares reading and writing an integer text size scale factor.
 */
package nl.pellatix.edition.repositories.cnv

@Deprecated("")
interface CnvRepository {
    fun getTextSizeScaleFactor(): Int
    fun setTextSizeSizeScaleFactor(scaleFactor: Int)
}
