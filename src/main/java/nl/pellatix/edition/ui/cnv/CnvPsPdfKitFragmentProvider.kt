/*
 * Builds a PdfFragment for a file URI that pages horizontally, fits pages to width, and has no
 * zoom-out bounce and no loading drawable. It never restores the last viewed page and swallows
 * long presses. Because it is deprecated at error level, any call fails to compile and points to
 * PsPdfKitViewAdapter.
 */
package nl.pellatix.edition.ui.cnv

import android.net.Uri
import androidx.fragment.app.Fragment
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.page.PageFitMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.ui.PdfFragment

@Deprecated(
    message = "",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith(
        "PsPdfKitViewAdapter(psPdfKitView, this.lifecycle, vm::getMetaData, vm::setStarted," +
                " vm::setAlreadyScrolled)",
        "nl.pellatix.edition.ui.cnv.PsPdfKitViewAdapter"
    )
)
class CnvPsPdfKitFragmentProvider : CnvFragmentProvider {
    override fun cnvFragment(
        fileUri: String
    ): Fragment {
        val configuration = PdfConfiguration.Builder()
            .scrollDirection(PageScrollDirection.HORIZONTAL)
            .fitMode(PageFitMode.FIT_TO_WIDTH)
            .zoomOutBounce(false)
            .loadingProgressDrawable(null)
            .restoreLastViewedPage(false)
            .build()

        val cnvPdfFragment = PdfFragment.newInstance(Uri.parse(fileUri), configuration).also {
            //Consume long presses on the document
            it.setOnDocumentLongPressListener { _, _, _, _, _ -> true }
        }

        return cnvPdfFragment
    }
}
