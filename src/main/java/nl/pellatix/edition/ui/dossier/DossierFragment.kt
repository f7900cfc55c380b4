/*
 * Loads a dossier through DossierViewModel and lists its items in a RecyclerView, adding each
 * newly fetched page. The view model owns fetchedItems; the adapter reads it directly for count
 * and binding, and the state collector merges each Available dossier into it before telling the
 * adapter what changed. First creation, the read-more button and the error dialog's retry all call
 * fetchDossier with the id from the arguments.
 */
package nl.pellatix.edition.ui.dossier

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nl.pellatix.data.datamodel.eom.FlexItem
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.DossierListItemBinding
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import nl.pellatix.edition.ui.eom.TeaserScaleFactor
import nl.pellatix.edition.ui.eom.flexbox.FlexboxViewBinder
import nl.pellatix.edition.util.flexbox.ExtendableFlexViewFactory
import nl.pellatix.edition.util.flexbox.FlexboxHelper
import nl.pellatix.edition.util.flexbox.TextStyleParser
import nl.pellatix.edition.viewmodel.ViewModelError
import nl.pellatix.edition.viewmodel.dossier.DossierViewModel
import nl.pellatix.edition.viewmodel.dossier.DossierViewState

/**
 * A story stream (dossier): its header and teasers, page by page; the last item offers "read
 * more" while the server has a next page. A teaser opens its article, or else its link.
 */
@AndroidEntryPoint
class DossierFragment : Hilt_DossierFragment(), ErrorHandlerDialogCallbacks {

    private val viewModel: DossierViewModel by viewModels()

    /**
     * Read on each access; null when there are no arguments or the key is absent, and passed to
     * the view model as it is.
     */
    private val dossierId: String?
        get() = arguments?.getString(KEY_DOSSIER_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives configuration changes, so a recreated fragment that already has
        // items does not fetch again.
        if (viewModel.fetchedItems.isEmpty()) viewModel.fetchDossier(dossierId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dossier, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar).apply {
            // requireArguments throws without arguments; a missing color key reads as 0.
            setBackgroundColor(requireArguments().getInt(KEY_TOOLBAR_COLOR))
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
        val progress = view.requireViewById<View>(R.id.progress)
        // A new adapter per view, but its data lives in the view model, so a rebuilt view shows
        // every page fetched so far.
        val adapter = DossierAdapter()
        view.requireViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it comes
            // back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    progress.isVisible = state is DossierViewState.Loading
                    when (state) {
                        is DossierViewState.Available -> {
                            toolbar.title = state.dossier.title
                            // The count before merging is where the new items start: with 10 items
                            // and a page of 10, item 9 is rebound and 10 items are inserted from
                            // position 10.
                            val previousCount = viewModel.fetchedItems.size
                            viewModel.updateFetchedItems(state.dossier)
                            // The old last item is rebound so showReadMore is asked again for it
                            // against the merged data; an empty list has nothing to rebind.
                            if (previousCount > 0) adapter.notifyItemChanged(previousCount - 1)
                            adapter.notifyItemRangeInserted(previousCount, viewModel.fetchedItems.size - previousCount)
                        }
                        is DossierViewState.Error -> showError(state)
                        DossierViewState.Loading -> Unit
                    }
                }
            }
        }
    }

    /**
     * All texts come from the state's error mapper; it is asked for the positive text only when it
     * wants that button.
     */
    private fun showError(state: DossierViewState.Error) {
        val context = requireContext()
        val mapper = state.errorMapper
        ViewModelError.dialogResolverForFragment(
            source = this,
            message = mapper.message(context),
            title = mapper.title(context),
            positiveButtonText = if (mapper.showPositiveButton) mapper.positiveButtonText(context) else "",
            negativeButtonText = mapper.negativeButtonText(context),
            isCancelable = mapper.isCancelable(),
        ).resolveError(ERROR_DIALOG_ID)
    }

    /**
     * Every positive press retries the same dossier, whatever the dialog id.
     */
    override fun onDialogPositiveButtonPressed(dialogId: Int) {
        viewModel.fetchDossier(dossierId)
    }

    override fun onDialogNegativeButtonPressed(dialogId: Int, action: Intent?) {
        // Leaves the screen only when nothing was ever loaded; once pages are shown, a failed next
        // page keeps the list.
        if (viewModel.fetchedItems.isEmpty()) parentFragmentManager.popBackStack()
    }

    private fun onTeaserClick(teaser: SlimTeaser, position: Int) {
        // A detached fragment neither tracks the click nor navigates.
        val activity = activity ?: return
        viewModel.trackTeaserClick(teaser, position, SCREEN_NAME)
        val articleId = teaser.articleId
        val url = teaser.externalUrl
        // An article id wins over an external URL; with neither, the click is tracked but leads
        // nowhere.
        when {
            articleId != null -> viewModel.navigateToArticle(activity, articleId)
            url != null -> viewModel.navigateToUrl(activity, url)
        }
    }

    private inner class DossierAdapter : RecyclerView.Adapter<DossierAdapter.ItemViewHolder>() {

        /**
         * Lazy, so requireContext runs at first bind, while the fragment is attached, not when the
         * adapter is built.
         */
        private val parser by lazy {
            TextStyleParser.createTextStyleParser(requireContext(), scaleFactor = TeaserScaleFactor.fullWidthScaleFactor)
        }
        private val factory by lazy {
            ExtendableFlexViewFactory("").also { FlexboxHelper.registerDefaultTypes(it, parser) }
        }

        /**
         * Counts straight from the view model, so each change to fetchedItems needs a matching
         * notify call in the collector.
         */
        override fun getItemCount(): Int = viewModel.fetchedItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(DossierListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(viewModel.fetchedItems[position], position)
        }

        inner class ItemViewHolder(private val binding: DossierListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: FlexItem, position: Int) {
                // Holders are recycled, so the previous item's views are removed before the new
                // item is bound.
                binding.container.removeAllViews()
                FlexboxViewBinder.bindView(
                    container = binding.container,
                    itemData = item,
                    factory = factory,
                    density = parser.density,
                    zipPath = null,
                )
                // Items that are not teasers get a null listener, which clears one a recycled
                // holder may still carry.
                binding.container.setOnClickListener(
                    (item as? SlimTeaser)?.let { teaser -> View.OnClickListener { onTeaserClick(teaser, position) } }
                )
                val showReadMore = viewModel.showReadMore(position)
                binding.readMoreButtonInclude.root.isVisible = showReadMore
                binding.readMoreButtonInclude.root.requireViewById<View>(R.id.read_more_button)
                    .setOnClickListener { viewModel.fetchDossier(dossierId) }
            }
        }
    }

    companion object {
        private const val KEY_DOSSIER_ID = "dossier_id"
        private const val KEY_TOOLBAR_COLOR = "toolbar_color"
        private const val ERROR_DIALOG_ID = 1
        private const val SCREEN_NAME = "dossier"

        fun newInstance(dossierId: String, @ColorInt toolbarColor: Int) = DossierFragment().apply {
            arguments = bundleOf(KEY_DOSSIER_ID to dossierId, KEY_TOOLBAR_COLOR to toolbarColor)
        }
    }
}
