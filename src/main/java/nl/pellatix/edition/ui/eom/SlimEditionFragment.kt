/*
 * Shows the mobile edition as sections in a RecyclerView driven by two EomViewModel flows: one
 * carries the edition result, the other whether the push banner header shows. SectionAdapter calls
 * back into this fragment through SlimEditionCallbacks for teaser taps and banner actions, and the
 * injected Router and banner mapper are ready from attach on. Scrolling feeds the section of the
 * last visible row to the view model, which decides when to ask for an in-app review.
 */
package nl.pellatix.edition.ui.eom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.edition.header.EditionPushBannerViewDataMapper
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.InAppReviewWrapper
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity
import nl.pellatix.edition.ui.articledetail.LiveArticleDetailActivity
import nl.pellatix.edition.ui.eom.adapter.SectionAdapter
import nl.pellatix.edition.viewmodel.eom.EomViewModel

/**
 * Today's edition on the phone: a push banner header, then the edition's sections, each a pager
 * of its teasers. A teaser opens its article in the edition, or its link through the router.
 */
@AndroidEntryPoint
class SlimEditionFragment : Hilt_SlimEditionFragment(), SlimEditionCallbacks {

    /**
     * Injected on attach by the Hilt base, so it can be used from onCreateView on.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var pushBannerViewDataMapper: EditionPushBannerViewDataMapper

    private val viewModel: EomViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_eom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.requireViewById<RecyclerView>(R.id.recycler)
        val loading = view.requireViewById<View>(R.id.loading_state_view)
        val error = view.requireViewById<View>(R.id.error_state_view)
        val adapter = SectionAdapter(viewLifecycleOwner, this, pushBannerViewDataMapper)
        val layoutManager = LinearLayoutManager(requireContext())
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // -1 means no row is laid out, as before any data has arrived.
                if (lastVisible < 0) return
                // Asked on every scroll event; markReviewDialogPossiblyTriggered is passed as the
                // callback for when the dialog may have been shown.
                if (viewModel.shouldShowInAppReviewDialog(adapter.getSectionNumberOfPosition(lastVisible))) {
                    InAppReviewWrapper.newInstance(requireActivity(), view)
                        .attemptShowInAppReviewDialog(viewModel::markReviewDialogPossiblyTriggered)
                }
            }
        })
        // Tapping the error view reloads the edition.
        error.setOnClickListener { viewModel.reloadEdition() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Two child launches so both flows are collected side by side; both stop when the
                // view falls below STARTED.
                launch {
                    viewModel.mobileEditionViewData.collect { result ->
                        loading.isVisible = result is EditionDomainResult.Initial || result is EditionDomainResult.Loading
                        error.isVisible = result is EditionDomainResult.Error
                        recycler.isVisible = result is EditionDomainResult.Success
                        // Only Success carries data; other results leave the adapter's sections as
                        // they were while the list is hidden.
                        if (result is EditionDomainResult.Success) adapter.setData(result.edition)
                    }
                }
                launch {
                    viewModel.shouldShowPushBannerState.collect(adapter::setShowEomPushBanner)
                }
            }
        }
    }

    override fun onTeaserSelected(teaser: SlimTeaser) {
        val activity = activity ?: return
        when (val navigation = viewModel.getNavigationFromTeaser(teaser)) {
            is EomViewModel.Navigation.EditionArticle -> {
                // For edition id 42 the route arguments get the path editions/published/42 next to
                // the article URL.
                val arguments = ArticleDetailRouteArguments.fromData(navigation.url, "editions/published/${navigation.editionId}")
                val intent = LiveArticleDetailActivity.createIntent(activity, arguments)
                // The edition id is also put on the intent itself for the article screen.
                ArticleDetailActivity.addParentEditionIdToIntent(intent, navigation.editionId)
                startActivity(intent)
            }
            is EomViewModel.Navigation.RouterDestination -> router.navigateTo(activity, navigation.destination)
            // A teaser without navigation does nothing.
            null -> Unit
        }
    }

    override fun onDismissNotificationMessage() {
        viewModel.dismissPushInfoMessage()
    }

    override fun onOpenNotificationSettings() {
        // Does nothing when the fragment is detached.
        activity?.let { router.navigateTo(it, Router.Destination.PushSettings) }
    }
}
