/*
 * Creates one CnvPsPdfKitFragmentProvider on first use, caches it in the companion and returns
 * that same object on later getInstance calls. Deprecation errors are suppressed for the whole
 * file so this deprecated interface can still be used.
 */
@file:Suppress("DEPRECATION_ERROR")

package nl.pellatix.edition.ui.cnv

import android.content.Context
import androidx.fragment.app.Fragment

@Deprecated("This is currently not maintained")
interface CnvFragmentProvider {

    fun cnvFragment(fileUri : String) : Fragment

    companion object {
        private var instance: CnvPsPdfKitFragmentProvider? = null

        fun getInstance(context: Context): CnvFragmentProvider = instance
            ?: run {
                CnvPsPdfKitFragmentProvider().also {
                    instance = it
                }
            } ?: throw IllegalStateException("CnvFragmentProvider could not be instantiated")
    }
}
