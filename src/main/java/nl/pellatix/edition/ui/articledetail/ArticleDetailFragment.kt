/*
 * Its view is a bare FragmentContainerView with a fixed id, and onViewCreated puts the article
 * page for the data passed through newInstance into it. After recreation it returns early and lets
 * the child fragment manager restore the page. Ads are always on.
 */
package nl.pellatix.edition.ui.articledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.repository.ArticleDetailData

/**
 * One article outside a pager: holds the article page of [ArticleDetailViewPagerFragment] for the
 * article it is given, opened as the opening teaser. The plus label shows in the Live app only.
 */
@AndroidEntryPoint
class ArticleDetailFragment : Hilt_ArticleDetailFragment() {

    @Inject
    lateinit var appFeature: AppFeature

    /**
     * The fixed id lets the child fragment manager find the container again when it restores its
     * fragments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.article_detail_fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restored child page already shows the article; replacing it again would rebuild the
        // page and lose its state.
        if (savedInstanceState != null) return
        // Throws IllegalArgumentException when the fragment was created without newInstance's
        // arguments.
        val articleDetailData = requireNotNull(requireArguments().getParcelable<ArticleDetailData>(KEY_ARTICLE_DATA))
        childFragmentManager.commit {
            replace(
                R.id.article_detail_fragment_container,
                ArticleDetailViewPagerFragment.articleInstance(
                    context = requireContext(),
                    showAds = true,
                    showPlusLabel = appFeature == AppFeature.Live,
                    articleDetailData = articleDetailData,
                    openingTeaser = true,
                ),
            )
        }
    }

    companion object {
        private const val KEY_ARTICLE_DATA = "article_data_key"

        /**
         * The data travels in the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(articleDetailData: ArticleDetailData) = ArticleDetailFragment().apply {
            arguments = bundleOf(KEY_ARTICLE_DATA to articleDetailData)
        }
    }
}
