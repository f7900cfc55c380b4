/*
 * The base view model resolves the edition and its open page from the saved state or the intent,
 * then builds the viewer and update view models for that edition. The layout binds to an
 * EditionBindingModel and calls back through EditionCallbacks for the pager adapter, section taps
 * and the top-bar buttons. Editions reach the model through onMarketingResult, update states
 * become dialogs, and the open page is written back when state is saved.
 */
package nl.pellatix.edition.ui.tabletedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager.widget.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Section
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ActivityEditionViewerBinding
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity
import nl.pellatix.edition.ui.launcher.deeplinks.DeeplinkLocation
import nl.pellatix.edition.ui.marketingposition.PayWallBehavior
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager
import nl.pellatix.edition.util.flexbox.TextStyleParser
import nl.pellatix.edition.viewmodel.marketingposition.hasContentBlocker
import nl.pellatix.edition.viewmodel.marketingposition.onMarketingResult
import nl.pellatix.edition.viewmodel.tabletedition.EditionViewerBaseViewModelUninitialized
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.EditionUpdateViewModel
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.EditionViewerViewModel
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel.EditionUpdateState
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel.OpenCnvUiModel

/**
 * The tablet edition: its pages side by side in a pager, with the section navigation, the top bars
 * (menu and the print edition) and the paywall when the edition asks for one. Tells the reader
 * when a newer or updated edition is out.
 */
@AndroidEntryPoint
class EditionViewerActivity : Hilt_EditionViewerActivity(), EditionCallbacks {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var featureManager: FeatureManager

    private val baseViewModel: EditionViewerBaseViewModelUninitialized by viewModels()

    private lateinit var viewModel: EditionViewerViewModel

    private lateinit var binding: ActivityEditionViewerBinding

    private lateinit var model: EditionBindingModel

    /**
     * Set first thing in onCreate; currentEditionId and the callbacks read it, so they work only
     * after that point.
     */
    private lateinit var editionWithCurrentPage: EditionWithCurrentPage

    /** The edition shown; articles opened from it keep it as their parent edition. */
    val currentEditionId: String
        get() = editionWithCurrentPage.editionArchiveItem.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the provider below, whose initializers ask this same base view model to
        // create the viewer and update view models.
        editionWithCurrentPage = baseViewModel.initialize(savedInstanceState, intent)
        // Both view models are built for the edition the base resolved, and kept across recreation.
        val provider = ViewModelProvider(this, viewModelFactory {
            initializer { baseViewModel.createEditionViewerViewModel() }
            initializer { baseViewModel.createUpdatesViewModel() }
        })
        // Each initializer is keyed by the type its call returns, which must match the classes
        // asked for here; an initializer runs only when no instance is kept yet.
        viewModel = provider[EditionViewerViewModel::class.java]
        val updatesViewModel = provider[EditionUpdateViewModel::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edition_viewer)
        // Lets LiveData used in the layout update the views in step with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        model = EditionBindingModel(featureManager, TextStyleParser.createTextStyleParser(this))
        model.editionWithCurrentPage = editionWithCurrentPage
        binding.model = model
        binding.callbacks = this

        // For each edition delivered, the paywall flag is set first, then the edition, and then
        // screen info is tracked, so a reloaded edition is tracked again.
        viewModel.editionLiveData.onMarketingResult(
            activity = this,
            isEditionScope = true,
            payWallBehavior = PayWallBehavior.ofEmbeddedViewId(R.id.paywall_container),
            composeView = null,
        ) { edition ->
            model.showingPaywall = viewModel.editionLiveData.hasContentBlocker()
            model.edition = edition
            viewModel.trackScreenInfo(editionWithCurrentPage)
        }
        viewModel.openCnv.observe(this, ::openCnv)
        updatesViewModel.viewState.onResult(this) { state ->
            updatesViewModel.markHandled()
            showUpdate(state)
        }
        // Caching the latest edition and the SSO check happen on the first creation only, not
        // again on rotation.
        if (savedInstanceState == null) {
            viewModel.ensureLatestEditionIsCached()
            viewModel.checkSsoSession(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including a return from the menu or from the print edition.
        viewModel.checkShouldClearCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pager's current item goes into the shared object before it is saved, so initialize
        // can restore the same page after recreation.
        editionWithCurrentPage.activePage = binding.gridList.currentItem
        EditionViewerBaseViewModelUninitialized.saveInstanceState(outState, editionWithCurrentPage)
    }

    /**
     * The binding calls this through EditionCallbacks with the edition and the path prefix its
     * pages load from.
     */
    override fun createPagerAdapter(edition: Edition, storagePathPrefix: String): PagerAdapter =
        TeaserPagerAdapter(this, edition, storagePathPrefix, null)

    /** Jumps to the first page of the section. */
    override fun onSectionClicked(section: Section) {
        val sections = model.edition?.sections ?: return
        // The page index is the page count of all sections before the tapped one, with missing
        // pages counting as 0. For example, sections A with 3 pages, B without pages and C with 2
        // put C at index 3; with no edition loaded, the return above ignores the tap.
        binding.gridList.currentItem = sections.takeWhile { it != section }.sumOf { it.pages?.size ?: 0 }
    }

    override fun onMenuClicked() {
        // Passes the shown edition's id so the service menu knows which edition is open.
        startActivity(EditionServiceMenuActivity.createIntent(this, currentEditionId))
    }

    override fun onDigitalPaperClicked() {
        // The opening itself happens in openCnv, which observes the view model's openCnv.
        viewModel.onCnvClick(editionWithCurrentPage.editionArchiveItem)
    }

    /** The print edition is a large download: on a cellular network the reader is asked first. */
    private fun openCnv(uiModel: OpenCnvUiModel) {
        val open = { startActivity(PdfLoadingActivity.createIntent(this, uiModel.editionArchiveItem.issueDate)) }
        // Without a cellular warning the print edition opens at once.
        if (!uiModel.warnIsCellularNetwork) return open()
        AlertDialog.Builder(this)
            .setTitle(R.string.CNV_CellularAlert_title)
            .setMessage(R.string.CNV_CellularAlert_message)
            .setPositiveButton(R.string.CNV_CellularAlert_Button_allowAlways) { _, _ ->
                viewModel.cnvWarnUserLargeFile(false)
                // "Allow always" also calls cnvWarnUserLargeFile(false) before opening; "allow
                // once" only opens, and cancel does nothing.
                open()
            }
            .setNeutralButton(R.string.CNV_CellularAlert_Button_allowOnce) { _, _ -> open() }
            .setNegativeButton(R.string.CNV_CellularAlert_Button_cancel, null)
            .show()
    }

    private fun showUpdate(state: EditionUpdateState) {
        // A newer edition opens through the load screen with a cleared task, which replaces this
        // viewer. An updated edition reloads in place with forceLoad once confirmed, and
        // dismissing either dialog changes nothing.
        when (state) {
            is EditionUpdateState.NewEditionAvailable -> AlertDialog.Builder(this)
                .setTitle(R.string.EditionViewer_newEditionAvailableAlert_title)
                .setMessage(R.string.EditionViewer_newEditionAvailableAlert_message)
                .setPositiveButton(R.string.EditionViewer_newEditionAvailableAlert_openButton) { _, _ ->
                    startActivity(
                        DeeplinkLocation.createIntentWithDeeplink(
                            this,
                            TabletIntermediateLoadActivity::class,
                            Deeplink.Edition(state.edition.id),
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        ),
                    )
                }
                .setNegativeButton(R.string.Loader_error_close, null)
                .show()

            is EditionUpdateState.EditionUpdateAvailable -> AlertDialog.Builder(this)
                .setTitle(R.string.EditionViewer_reloadEditionUpdatedAlert_title)
                .setMessage(R.string.EditionViewer_reloadEditionUpdatedAlert_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.reloadEdition(forceLoad = true) }
                .show()
        }
    }

    companion object {
        private const val EDITION_WITH_CURRENT_PAGE_KEY = "EDITION_WITH_CURRENT_PAGE_KEY"

        /**
         * The cast selects the Parcelable overload of putExtra for the edition and its page.
         */
        fun createIntent(context: Context, editionWithCurrentPage: EditionWithCurrentPage): Intent =
            Intent(context, EditionViewerActivity::class.java).putExtra(EDITION_WITH_CURRENT_PAGE_KEY, editionWithCurrentPage as Parcelable)
    }
}
