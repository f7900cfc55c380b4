/*
 * Fetches the classic newspaper behind the publication URL through CnvViewModel, passing the app's
 * cnv folder, and renders whatever state the view model's LiveData holds: a spinner while loading,
 * a page pager once content is displayed, or an error fragment with retry. Every later action
 * reads the article bundle back from that LiveData and does nothing unless it holds displayed
 * content. A page tap goes to the view model as an index with coordinates. onArticleClicked opens
 * the details screen with the path of the stored bundle file, not the bundle itself. Page opens
 * and the page overview are reported to the view model for tracking.
 */
@file:Suppress("DEPRECATION_ERROR")

package nl.pellatix.edition.ui.cnv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.domain.cnv.pdf.data.enity.CnvNavigationItem
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityCnvBinding
import nl.pellatix.edition.viewmodel.cnv.CnvViewData
import nl.pellatix.edition.viewmodel.cnv.CnvViewModel

/**
 * The classic newspaper (the print edition) on the phone: its pages side by side, each a PDF page
 * of [CnvRootFragment], which hands a tap on its page here ([CnvPageListener]); a tapped article
 * opens as text in [CnvArticleDetailsActivity]. The pages' overview ([CnvNavigationFragment]) shows the
 * chosen page.
 */
@AndroidEntryPoint
class CnvActivity : Hilt_CnvActivity(),
    CnvRootFragment.CnvCurrentPageResumedListener,
    CnvPageErrorRetryCallback,
    CnvViewModel.ArticleClickListener,
    CnvPageListener,
    CnvNavigationItemClickListener {

    /**
     * Outlives recreation, so its LiveData still holds the last state when a new activity instance
     * is created.
     */
    private val viewModel: CnvViewModel by viewModels()

    private lateinit var binding: ActivityCnvBinding

    /**
     * Nullable: read lazily from the intent and used both to fetch and to build page URLs.
     */
    private val cnvUrl by lazy { intent.getStringExtra(EXTRA_PUBLICATION_URL) }

    /** The article bundle is stored here; the article screen reads it back. */
    private val cnvDir by lazy { File(filesDir, "cnv").apply { mkdirs() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cnv)
        title = intent.getStringExtra(EXTRA_EDITION_NAME)
        // Reassigned on every onCreate, so after recreation the view model reports to the new
        // activity instance.
        viewModel.articleClickListener = this
        // Retry callbacks are set on every error fragment as it attaches, including ones the
        // fragment manager restores after recreation, which showError never touches.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? CnvPageErrorFragment)?.setCallbacks(this)
        }
        // The observer replays the current state on every start, so the spinner, pager or error
        // always matches the view model.
        viewModel.cnvLiveData.observe(this) { viewData ->
            binding.progressBarCnvActivity.isVisible = viewData is CnvViewData.Loading
            when (viewData) {
                is CnvViewData.DisplayCnv -> showPages(viewData.articleDataBundle)
                is CnvViewData.Error -> showError(viewData.error == GeneralDomainError.NoConnection)
                CnvViewData.Loading -> Unit
            }
        }
        findViewById<View>(R.id.textView_cnvActivity_pages)!!.setOnClickListener { showPageOverview() }
        // Fetch only when no state exists yet; after recreation the existing state, even an error,
        // is replayed instead of fetched again.
        if (viewModel.cnvLiveData.value == null) viewModel.fetchCnvContent(cnvUrl, cnvDir)
    }

    private fun showPageOverview() {
        // Does nothing until pages are displayed.
        val bundle = (viewModel.cnvLiveData.value as? CnvViewData.DisplayCnv)?.articleDataBundle ?: return
        viewModel.trackCnvPageOverviewEvent(bundle.pubName)
        CnvNavigationFragment().apply {
            // Every page becomes an item with only its number, and the pager's current position is
            // passed as the selected one.
            arguments = CnvNavigationFragment.createArgs(bundle.pages.map { CnvNavigationItem(null, it.nr) }, binding.viewPager2CnvActivityPages.currentItem)
        }.show(supportFragmentManager, null)
    }

    /**
     * Turns a page number into a pager position: pages numbered 2, 3, 4 and pageNumber 3 give
     * position 1.
     */
    override fun onItemClicked(pageNumber: Int) {
        val bundle = (viewModel.cnvLiveData.value as? CnvViewData.DisplayCnv)?.articleDataBundle ?: return
        binding.viewPager2CnvActivityPages.currentItem = bundle.pages.indexOfFirst { it.nr == pageNumber }
    }

    private fun showPages(bundle: ArticleDataBundle) {
        // A page's PDF lies next to the edition's article data.
        val baseUrl = cnvUrl.orEmpty().substringBeforeLast('/')
        // A new adapter is set on every DisplayCnv emission, with one page fragment per page of
        // the bundle.
        binding.viewPager2CnvActivityPages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = bundle.pages.size

            override fun createFragment(position: Int): Fragment =
                CnvRootFragment.instance(position, "$baseUrl/${bundle.pages[position].fileName}")
        }
    }

    private fun showError(noConnection: Boolean) {
        // Replace rather than add, so a second error swaps the shown fragment instead of stacking
        // another.
        supportFragmentManager.commit {
            replace(
                R.id.frameLayout_cnvActivity_errorFragmentContainer,
                if (noConnection) {
                    CnvPageErrorFragment.instance(R.drawable.error_no_connection_icon, getString(R.string.Default_noConnection_title), getString(R.string.Default_noConnection_Description))
                } else {
                    CnvPageErrorFragment.instance(R.drawable.error_generic_icon, getString(R.string.Default_error_title), getString(R.string.Default_error_description))
                },
            )
        }
    }

    override fun onRetryClicked() {
        // The error fragment is removed first so the spinner and pages aren't hidden behind it
        // during the new fetch.
        supportFragmentManager.findFragmentById(R.id.frameLayout_cnvActivity_errorFragmentContainer)?.let {
            supportFragmentManager.commit { remove(it) }
        }
        // Refetches with the same url and folder as the first load.
        viewModel.fetchCnvContent(cnvUrl, cnvDir)
    }

    override fun setCurrentPage(page: CnvRootFragment) {
        val bundle = (viewModel.cnvLiveData.value as? CnvViewData.DisplayCnv)?.articleDataBundle ?: return
        // Tracks the pager's current position, not the fragment passed in, and only while pages
        // are displayed.
        viewModel.trackCnvPageOpen(binding.viewPager2CnvActivityPages.currentItem, bundle)
    }

    override fun onPageClick(index: Int, pagePositionX: Float, pagePositionY: Float) =
        viewModel.clickOnArticle(index, pagePositionX, pagePositionY)

    /**
     * Zoom changes need nothing from this screen.
     */
    override fun onDocumentZoomedIn() = Unit

    override fun onDocumentZoomedOut() = Unit

    override fun onDocumentZoomed(scaleFactor: Float) = Unit

    /** The page keeps its place in the pager; the reader can swipe on. */
    override fun onDocumentLoadFailed(exception: Throwable) = Tolbaaken.log("CNV page failed to load: $exception")

    override fun onArticleClicked(articleData: ArticleDataArticle) {
        // Ignored unless pages are displayed, since the publication date comes from the shown
        // bundle.
        val bundle = (viewModel.cnvLiveData.value as? CnvViewData.DisplayCnv)?.articleDataBundle ?: return
        startActivity(
            CnvArticleDetailsActivity.createIntent(
                this,
                File(cnvDir, "articleDataBundle.json").path,
                articleData.id,
                bundle.publicationDate,
            ),
        )
    }

    companion object {
        private const val EXTRA_EDITION_NAME = "edition_name"
        private const val EXTRA_EDITION_DATE = "edition_date"
        private const val EXTRA_PUBLICATION_URL = "publication_url"
        private const val EXTRA_PUBLICATION_DATE = "publication_date"

        /**
         * editionName may be null, which leaves the screen title empty.
         */
        fun createIntent(
            context: Context,
            editionName: String?,
            editionDate: String?,
            selectedPublicationUrl: String,
            selectedPublicationDate: String,
        ): Intent = Intent(context, CnvActivity::class.java)
            .putExtra(EXTRA_EDITION_NAME, editionName)
            .putExtra(EXTRA_EDITION_DATE, editionDate)
            .putExtra(EXTRA_PUBLICATION_URL, selectedPublicationUrl)
            .putExtra(EXTRA_PUBLICATION_DATE, selectedPublicationDate)
    }
}
