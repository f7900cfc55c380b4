/*
 * Loads the article bundle from the file path CnvActivity passes and pages through its articles,
 * sorted and stripped of empty ones by the view model, opening at the tapped article. The fetch
 * runs only while the view model has no success state, and the observer builds the pager once per
 * activity instance. The first article shown is tracked as an open; every other page selected
 * afterwards is tracked as a swipe, with its page number, article and section.
 */
package nl.pellatix.edition.ui.cnv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.common.ui.ViewState
import nl.pellatix.domain.cnv.pdf.data.enity.CnvArticleDataWithPage
import nl.pellatix.edition.R
import nl.pellatix.edition.viewmodel.cnv.CnvArticleViewPagerViewModel

/**
 * The articles of a classic newspaper as text, in reading order, starting at the tapped one.
 */
@AndroidEntryPoint
class CnvArticleDetailsActivity : Hilt_CnvArticleDetailsActivity() {

    /**
     * Outlives recreation, so loaded articles are kept and not fetched again.
     */
    private val viewModel: CnvArticleViewPagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cnv_article_detail_view_pager)
        findViewById<Toolbar>(R.id.cnvArticleDetailsToolbar)!!.setNavigationOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.pager)!!
        // 0 when the extra is missing.
        val publicationDate = intent.getLongExtra(EXTRA_PUBLICATION_DATE, 0)
        viewModel.viewState.observe(this) { state ->
            if (state !is ViewState.Success || pager.adapter != null) return@observe
            // Sorting happens before filtering, so positions and the start index refer to the
            // filtered list.
            val articles = viewModel.filterEmptyArticles(viewModel.sortArticles(state.data))
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = articles.size

                override fun createFragment(position: Int): Fragment = CnvArticleDetailsFragment().apply {
                    arguments = CnvArticleDetailsFragment.createInstanceArgs(publicationDate, articles[position])
                }
            }
            // indexOfFirst gives -1 when the id isn't among the filtered articles, for example an
            // empty article or a missing extra read as 0; coerceAtLeast then opens the first
            // article. With ids 10, 12, 15 and id 12, start is 1.
            val start = articles.indexOfFirst { it.articleDataArticle.id == intent.getLongExtra(EXTRA_ARTICLE_ID, 0) }.coerceAtLeast(0)
            // No animation, so the pager opens directly on the tapped article.
            pager.setCurrentItem(start, false)
            // getOrNull leaves an empty list untracked.
            articles.getOrNull(start)?.let { track(it, opened = true) }
            // Registered after the initial jump, so that jump isn't reported as a swipe.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Coming back to the start page later isn't tracked as a swipe either.
                    if (position != start) track(articles[position], opened = false)
                }
            })
        }
        // requireNotNull throws when the bundle path extra is missing.
        if (viewModel.viewState.value !is ViewState.Success) viewModel.fetchArticles(requireNotNull(intent.getStringExtra(EXTRA_BUNDLE_PATH)))
    }

    private fun track(article: CnvArticleDataWithPage, opened: Boolean) {
        if (opened) {
            // Both events carry the page number, the article and its page's section.
            viewModel.trackCnvArticleOpenEvent(article.pageNr, article.articleDataArticle, article.page.section)
        } else {
            viewModel.trackCnvArticleSwipeEvent(article.pageNr, article.articleDataArticle, article.page.section)
        }
    }

    companion object {
        private const val EXTRA_BUNDLE_PATH = "article_bundle_path"
        private const val EXTRA_ARTICLE_ID = "article_id"
        private const val EXTRA_PUBLICATION_DATE = "publication_date"

        fun createIntent(context: Context, articleBundlePath: String, articleId: Long, publicationDate: Long): Intent =
            Intent(context, CnvArticleDetailsActivity::class.java)
                .putExtra(EXTRA_BUNDLE_PATH, articleBundlePath)
                .putExtra(EXTRA_ARTICLE_ID, articleId)
                .putExtra(EXTRA_PUBLICATION_DATE, publicationDate)
    }
}
