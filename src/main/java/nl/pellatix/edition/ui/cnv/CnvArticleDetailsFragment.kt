/*
 * Shows one article's details and lets the reader change its text size. onCreate copies the
 * publication date and article data from the arguments into the view model, then registers a local
 * broadcast receiver for text size changes. onCreateView inflates one subtitle or body-text view
 * for each body element, and every view follows the view model's text size LiveData. A slider
 * change is applied through the view model and broadcast, so every fragment registered for that
 * action follows it. The receiver lives from onCreate to onDestroy, and the stored preference is
 * applied only after the view and its observers exist.
 */
package nl.pellatix.edition.ui.cnv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.domain.cnv.pdf.data.enity.CnvArticleDataWithPage
import nl.pellatix.edition.databinding.ComponentCnvArticleDetailBodytextBinding
import nl.pellatix.edition.databinding.ComponentCnvArticleDetailSubtitleBinding
import nl.pellatix.edition.databinding.FragmentCnvArticleDetailsBinding
import nl.pellatix.edition.viewmodel.cnv.CnvArticleDetailsViewModel

@AndroidEntryPoint
class CnvArticleDetailsFragment : Hilt_CnvArticleDetailsFragment() {

    private val viewModel: CnvArticleDetailsViewModel by viewModels()
    private var textSizeChangedReceiver: BroadcastReceiver? = null

    private lateinit var binding: FragmentCnvArticleDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When arguments exist but lack the key, getLong yields 0, not null; null is passed only
        // when there are no arguments at all.
        viewModel.setPublicationDate(arguments?.getLong("ARTICLE_PUBLICATION_DATE_KEY"))
        viewModel.cnvArticlePage = arguments?.getParcelable("ARTICLE_DATA_KEY")

        // Bound to the fragment's lifecycle, so the observer only receives values once the
        // fragment is started, which is after onCreateView has assigned the lateinit binding.
        viewModel.textSizeScaleLiveData.observe(this) {
            if (it is CnvArticleDetailsViewModel.ViewState.TextSizeScale) {
                binding.textSizeScaleControlCnvArticleDetailsTextSizeSlider.progress = it.textSizeScaleFactorIndex
                // The factor is divided by the display's scaledDensity before binding; for example
                // 48 at a scaledDensity of 3.0 binds 16.
                binding.textSizeScaleFactor = (it.textSizeScaleFactor.toFloat() / resources.displayMetrics.scaledDensity)
            }
        }

        setTextSizeScaleFactorChangedReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCnvArticleDetailsBinding.inflate(inflater, container, false)

        binding.articleDataArticle = viewModel.articleDataArticle
        binding.formattedLocationAndPublicationDateString = viewModel.getFormattedLocationAndPublicationDateString()
        // Elements are added in body order; a null body or element list adds nothing, and types
        // other than the two below are skipped.
        viewModel.cnvArticlePage?.articleDataArticle?.body?.element?.forEach { element ->
            when (element.type) {
                "SUBTITLE" -> {
                    val subtitleBinding =
                        ComponentCnvArticleDetailSubtitleBinding.inflate(
                            layoutInflater,
                            binding.linearLayoutCnvArticleDetailsFragmentBody,
                            false
                        )
                    subtitleBinding.articleDataElement = element
                    binding.linearLayoutCnvArticleDetailsFragmentBody.addView(subtitleBinding.root)

                    // Each element view gets its own observer on viewLifecycleOwner, so these
                    // observers are dropped when the view is destroyed, while the fragment keeps
                    // its own.
                    viewModel.textSizeScaleLiveData.observe(viewLifecycleOwner) {
                        if (it is CnvArticleDetailsViewModel.ViewState.TextSizeScale) {
                            subtitleBinding.textSizeScaleFactor = (it.textSizeScaleFactor.toFloat() / resources.displayMetrics.scaledDensity)
                        }
                    }
                }
                "BODYTEXT" -> {
                    val bodytextBinding =
                        ComponentCnvArticleDetailBodytextBinding.inflate(
                            layoutInflater,
                            binding.linearLayoutCnvArticleDetailsFragmentBody,
                            false
                        )
                    bodytextBinding.articleDataElement = element
                    binding.linearLayoutCnvArticleDetailsFragmentBody.addView(bodytextBinding.root)

                    viewModel.textSizeScaleLiveData.observe(viewLifecycleOwner) {
                        if (it is CnvArticleDetailsViewModel.ViewState.TextSizeScale) {
                            bodytextBinding.textSizeScaleFactor = (it.textSizeScaleFactor.toFloat() / resources.displayMetrics.scaledDensity)
                        }
                    }
                }
                else -> {
                    /* no-op */
                }
            }
        }

        // With five scale factors this gives 4 steps, so slider positions 0 to 4 line up with the
        // factor indices.
        binding.textSizeScaleControlCnvArticleDetailsTextSizeSlider.steps = viewModel.textSizeScaleFactors.size - 1
        // Tracking is reported only when the user releases the slider, not on every intermediate
        // value.
        binding.textSizeScaleControlCnvArticleDetailsTextSizeSlider.onStopTrackingTouch = {
            viewModel.trackNewFontScaleChangedEvent(it)
        }
        // The new index is applied locally first, then broadcast to the other registered
        // receivers.
        binding.textSizeScaleControlCnvArticleDetailsTextSizeSlider.onTextSizeChanged = {
            viewModel.changeTextSizeScaleFactor(it)
            broadcastTextSizeChanged(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after all observers are attached, so the stored factor reaches the header and every
        // element view.
        viewModel.applyTextSizeScaleFactorFromPreferences()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the receiver created in onCreate, so it stops receiving broadcasts once the
        // fragment is destroyed.
        textSizeChangedReceiver?.let {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(it)
        }
    }

    /**
     * Flips the slider between VISIBLE and GONE; binding is only set once onCreateView has run.
     */
    fun toggleTextSizeUI() {
        val slider = binding.textSizeScaleControlCnvArticleDetailsTextSizeSlider

        slider.visibility = if (slider.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun setTextSizeScaleFactorChangedReceiver() {
        textSizeChangedReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    intent?.let {
                        // A missing extra falls back to index 1.
                        val scaleFactor = it.getIntExtra("SCALE_SIZE_FACTOR", 1)
                        // An index equal to the current one is ignored, so an unchanged value
                        // triggers no update.
                        if (scaleFactor != viewModel.textSizeScaleFactorIndex) {
                            viewModel.changeTextSizeScaleFactor(scaleFactor)
                        }
                    }
                }
            }.also {
                LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(it, IntentFilter("ARTICLE_TEXT_SIZE_CHANGE"))
            }
    }

    /**
     * Sent within the app process to every receiver registered for this action, including this
     * fragment's own.
     */
    private fun broadcastTextSizeChanged(scaleFactor: Int) {
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(
            Intent("ARTICLE_TEXT_SIZE_CHANGE")
                .putExtra("SCALE_SIZE_FACTOR", scaleFactor)
        )
    }

    companion object {
        /**
         * The keys here must match the ones onCreate reads; the article data is stored as a
         * Parcelable.
         */
        fun createInstanceArgs(publicationDate: Long, articleData: CnvArticleDataWithPage) = bundleOf(
            "ARTICLE_PUBLICATION_DATE_KEY" to publicationDate,
            "ARTICLE_DATA_KEY" to articleData
        )
    }
}
