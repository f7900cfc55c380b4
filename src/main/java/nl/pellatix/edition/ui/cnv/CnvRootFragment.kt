/*
 * Shows one cnv page whose position and URL come in as arguments, are read on attach and are
 * passed to the activity-scoped CnvViewModel to open the page. When the view model's page map has
 * an entry for this position, a fragment from CnvFragmentProvider is placed in the container under
 * the tag "pdf-fragment". Connection and API errors instead show a CnvPageErrorFragment whose
 * retry opens the URL again. Child fragments are wired as they attach: error pages get this
 * fragment as their retry callback, and PDF fragments get the shared PdfDocumentListener. The
 * file-level suppression covers error-level deprecation diagnostics.
 */
@file:Suppress("DEPRECATION_ERROR")

package nl.pellatix.edition.ui.cnv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.pspdfkit.ui.PdfFragment

import dagger.hilt.android.AndroidEntryPoint

import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.FragmentCnvRootBinding
import nl.pellatix.edition.viewmodel.CustomErrorHandlers
import nl.pellatix.edition.viewmodel.ErrorDisplayInformation
import nl.pellatix.edition.viewmodel.cnv.CnvViewData
import nl.pellatix.edition.viewmodel.cnv.CnvViewModel

@AndroidEntryPoint
class CnvRootFragment : Hilt_CnvRootFragment(), CnvPageErrorRetryCallback {

    /**
     * Implemented by a host activity that wants to know which page is on screen; it is called from
     * onResume with this fragment.
     */
    interface CnvCurrentPageResumedListener {
        fun setCurrentPage(page: CnvRootFragment)
    }

    /**
     * These stay at -1 and empty until onAttach reads the arguments; onAttach runs before
     * onCreate, so openCnvUrl gets the real values.
     */
    private var currentPagePosition = -1
    private var currentPageUrl = ""

    private lateinit var cnvFragmentProvider: CnvFragmentProvider
    private lateinit var pdfDocumentListener: PdfDocumentListener

    lateinit var binding: FragmentCnvRootBinding

    private val viewModel: CnvViewModel by activityViewModels()

    private var cnvPageListener: CnvPageListener? = null

    companion object {
        /**
         * These bundle keys must match the ones read in setCurrentArguments.
         */
        fun instance(position: Int, url: String): CnvRootFragment = CnvRootFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_CNV_PAGE_POSITION", position)
                putString("KEY_CNV_PAGE_URL", url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cnvFragmentProvider = CnvFragmentProvider.getInstance(requireContext())
        viewModel.openCnvUrl(currentPagePosition, currentPageUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCnvRootBinding.inflate(inflater, container, false)
        viewModel.cnvPageData.onErrorCustom(
            lifecycleOwner = this,
            customErrorHandlers = CustomErrorHandlers(
                noConnection = ::onNoConnection,
                apiError = ::onApiError
            )
        )
        // Hides the page container while the view model reports Loading, so neither the PDF nor an
        // error page is visible then.
        viewModel.cnvLiveData.observe(viewLifecycleOwner) { viewData ->
            binding.cnvPageFragmentContainer.isVisible = viewData !is CnvViewData.Loading
        }
        // The result maps page positions to URLs; only this fragment's entry is used, and a
        // missing entry leaves the container untouched. The tag check stops a second PDF fragment
        // from being added on later emissions.
        viewModel.cnvPageData.onResult(viewLifecycleOwner) { currentPageData ->
            currentPageData[currentPagePosition]?.let { pageUrl ->
                if (!didLoadPdfFragment()) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.cnv_page_fragment_container,
                            cnvFragmentProvider.cnvFragment(pageUrl),
                            "pdf-fragment"
                        )
                        .commit()
                }
            }
        }
        return binding.root
    }

    private fun didLoadPdfFragment(): Boolean =
        childFragmentManager.findFragmentByTag("pdf-fragment") != null

    private fun setCurrentArguments() {
        currentPagePosition =
            requireArguments().getInt("KEY_CNV_PAGE_POSITION")
        // A missing URL becomes an empty string.
        currentPageUrl = requireArguments().getString("KEY_CNV_PAGE_URL").orEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setCurrentArguments()
        // This is null when the activity does not implement CnvPageListener; the document listener
        // is still created with that null.
        cnvPageListener = context as? CnvPageListener
        pdfDocumentListener = PdfDocumentListener(cnvPageListener, currentPagePosition)
    }

    override fun onResume() {
        super.onResume()
        (activity as? CnvCurrentPageResumedListener)?.setCurrentPage(this)
    }

    /**
     * Error fragments get this fragment as their retry callback. PDF fragments get the document
     * listener, and listenerAttached is called only after the listener has been added.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is CnvPageErrorFragment) {
            childFragment.setCallbacks(this)
        }
        if (childFragment is PdfFragment) {
            childFragment.addDocumentListener(pdfDocumentListener)
            pdfDocumentListener.listenerAttached()
        }
    }

    fun zoomOut(): Boolean {
        // Checks the zoom of page 0; the 1.01 threshold leaves room for float error around scale
        // 1. The first zoomed PdfFragment is animated over 300 ms to the listener's page box and
        // true is returned; false means nothing was zoomed.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is PdfFragment && fragment.getZoomScale(0) > 1.01f) {
                fragment.zoomTo(pdfDocumentListener.documentPageBox, 0, 300)
                return true
            }
        }
        return false
    }

    /**
     * Opens the same position and URL again; a successful result then replaces the error page with
     * the PDF.
     */
    override fun onRetryClicked() {
        viewModel.openCnvUrl(currentPagePosition, currentPageUrl)
    }

    internal fun onNoConnection(info: ErrorDisplayInformation) {
        // Once the PDF is showing, later errors leave it in place. The error page is added without
        // the pdf tag, so a later result can still replace it.
        if (didLoadPdfFragment()) return
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cnv_page_fragment_container,
                CnvPageErrorFragment.instance(
                    icon = R.drawable.error_no_connection_icon,
                    title = getString(R.string.Default_noConnection_title),
                    message = getString(R.string.Default_noConnection_Description)
                )
            )
            .commit()
    }

    /**
     * Same flow as onNoConnection, but with the generic error icon and texts.
     */
    internal fun onApiError(info: ErrorDisplayInformation) {
        if (didLoadPdfFragment()) return
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cnv_page_fragment_container,
                CnvPageErrorFragment.instance(
                    icon = R.drawable.error_generic_icon,
                    title = getString(R.string.Default_error_title),
                    message = getString(R.string.Default_error_description)
                )
            )
            .commit()
    }
}
