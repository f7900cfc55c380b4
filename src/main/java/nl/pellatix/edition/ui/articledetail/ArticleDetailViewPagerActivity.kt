/*
 * Reads the article list and start index from the intent that createIntent builds. ViewPager2 gets
 * a FragmentStateAdapter that creates one article page per entry. onArticleLoaded, the
 * ArticleDetailViewPagerListener callback, caches each loaded article by teaser id. Whenever the
 * selected page changes, or the page on screen finishes loading, the article is passed to the view
 * model so the toolbar matches what is shown.
 */
package nl.pellatix.edition.ui.articledetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.component.toolbar.ui.ArticleToolbarOnboardingScreen
import nl.pellatix.edition.component.web.WebContentIntegration
import nl.pellatix.edition.domain.articledetail.RetrievedArticle
import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel
import nl.pellatix.ui.AppFeatureProvider

/**
 * Swipes through the articles of an edition, starting at the chosen one; the toolbar follows the
 * article shown.
 */
@AndroidEntryPoint
class ArticleDetailViewPagerActivity : Hilt_ArticleDetailViewPagerActivity(), ArticleDetailViewPagerListener {

    @Inject
    lateinit var webContentIntegration: WebContentIntegration

    @Inject
    lateinit var router: Router

    private val viewModel: ArticleDetailViewModel by viewModels()

    /** Articles loaded so far, by teaser id, so the toolbar can follow the swipes. */
    private val loadedArticles = HashMap<String?, RetrievedArticle?>()

    private lateinit var articles: List<ArticleDetailData>

    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail_view_pager)
        // A missing list throws IllegalArgumentException; createIntent always puts it.
        articles = requireNotNull(intent.getParcelableArrayListExtra<ArticleDetailData>(EXTRA_ARTICLES))
        // Also an index into articles: it picks the first page shown and the one page opened as
        // the opening teaser.
        val start = intent.getIntExtra(EXTRA_POSITION, 0)
        val showPlusLabel = AppFeatureProvider.resolve(this) == AppFeature.Live
        findViewById<ComposeView>(R.id.compose_view)!!.setThemedContent {
            ArticleToolbarOnboardingScreen(viewModel, viewModel::onCloseClicked, viewModel::onToolbarActionClicked)
        }
        pager = findViewById<ViewPager2>(R.id.pager)!!
        pager.adapter = object : FragmentStateAdapter(this) {
            // Follows the list read once in onCreate; the list never changes afterwards.
            override fun getItemCount() = articles.size

            // openingTeaser is true only for the page at the start position. With start 2, only
            // the third page is the opening teaser, even after the reader swipes away and back.
            override fun createFragment(position: Int): Fragment = ArticleDetailViewPagerFragment.articleInstance(
                context = this@ArticleDetailViewPagerActivity,
                showAds = true,
                showPlusLabel = showPlusLabel,
                articleDetailData = articles[position],
                openingTeaser = position == start,
            )
        }
        // false skips the scroll animation, so the activity opens directly on the chosen article.
        pager.setCurrentItem(start, false)
        // Registered after setCurrentItem; the start page's article reaches the view model through
        // onArticleLoaded once it has loaded.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page whose article has not loaded yet gives null here; when it loads,
                // onArticleLoaded sends the real article.
                viewModel.onViewPagerArticleChange(loadedArticles[articles[position].teaserId])
            }
        })
    }

    override fun onArticleLoaded(articleData: RetrievedArticle?, teaserId: String?) {
        // Cached before the check below, so a page that loaded off screen is found when the reader
        // swipes to it.
        loadedArticles[teaserId] = articleData
        // Only the page on screen updates the toolbar; pages that load off screen are just cached.
        if (teaserId == articles[pager.currentItem].teaserId) viewModel.onViewPagerArticleChange(articleData)
    }

    companion object {
        private const val EXTRA_ARTICLES = "articles"
        private const val EXTRA_POSITION = "position"

        /**
         * position becomes the pager's first item and the opening teaser in onCreate.
         */
        fun createIntent(context: Context, articles: ArrayList<ArticleDetailData>, position: Int): Intent =
            Intent(context, ArticleDetailViewPagerActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ARTICLES, articles)
                .putExtra(EXTRA_POSITION, position)
    }
}
