/*
 * Parcelable value holding a nullable file name alongside an integer.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CnvNavigationItem(
    val fileName: String?,
    val nr: Int
) : Parcelable
