/*
 * Shows one article inside a view pager by hosting the React Native "ArticleDetail" app in a
 * fragment. onCreate copies the "appProps" bundle from the arguments, adds the article, theme and
 * app version, and starts the fetch in ArticleDetailViewModel. onCreateView registers
 * onArticleResult for results, and onViewCreated starts the React app with the copied props. Each
 * newly loaded article goes through the articleData setter, which pushes the same props bundle
 * again with the new article text. Errors show an inline view before the first successful load and
 * go to the error handler after it.
 */
package nl.pellatix.edition.ui.articledetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.ReactNativeHostFactory
import nl.pellatix.edition.databinding.FragmentArticleDetailBinding
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.getInstance
import nl.pellatix.edition.domain.articledetail.ArticleResource
import nl.pellatix.edition.domain.articledetail.RetrievedArticleWithInfo
import nl.pellatix.edition.domain.articledetail.hasSameIdAs
import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.handlerOf
import nl.pellatix.edition.ui.marketingposition.PayWallBehavior
import nl.pellatix.edition.util.hostresolver.instance
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel
import nl.pellatix.edition.viewmodel.ErrorDisplayInformation
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel
import nl.pellatix.edition.viewmodel.marketingposition.onMarketingResult
import nl.pellatix.network.httpnetwork.ApiHostResolver
import nl.pellatix.ui.AppFeatureProvider

@AndroidEntryPoint
class ArticleDetailViewPagerFragment : Hilt_ArticleDetailViewPagerFragment(), ErrorHandlerDialogCallbacks {
    private lateinit var binding: FragmentArticleDetailBinding
    private val viewModel: ArticleDetailViewModel by viewModels()
    private val privacyConsentViewModel: PrivacyConsentViewModel by viewModels()
    private var listener: ArticleDetailViewPagerListener? = null

    private var initialAppProps: Bundle? = null
    /**
     * Null when there is no activity or intent, so parentEditionId only reads the extra when this
     * is exactly true.
     */
    private val isEditionScope by lazy { activity?.intent?.hasExtra("parent_edition_id") }
    private val parentEditionId by lazy { if (isEditionScope == true) activity?.intent?.getStringExtra("parent_edition_id") else null }
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a recreated fragment keeps sending
     * later errors to the handler instead of the inline error view.
     */
    private var loadedAtLeastOnce = false
    private val isOpeningTeaser by lazy { arguments?.getBoolean("opening-teaser") ?: false }

    /**
     * Set by onArticleResult, which is registered in onCreateView, so binding exists by the time
     * the setter calls onAppPropsUpdated.
     */
    var articleData: RetrievedArticleWithInfo? = null
        set(value) {
            // An article with the same ID is ignored, so a reload that changes only its content
            // never reaches the React view.
            if (value.hasSameIdAs(field)) {
                Tolbaaken.debug("Article has the same ID, assuming no change (odd assumption..)")
                return
            }
            field = value
            onAppPropsUpdated()
        }

    val articleDetailData by lazy {
        arguments?.getParcelable<ArticleDetailData>("article_data_key")
    }

    private val articleDetailRouteArguments by lazy {
        articleDetailData?.articleDetailRouteArguments
    }

    /**
     * Before any successful load this replaces the spinner with a themed error screen; afterwards
     * the article already on screen stays and the error goes to the handler instead.
     */
    internal fun onArticleError(error: ErrorDisplayInformation) {
        Tolbaaken.debug("onArticleError: $error")
        binding.errorView.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        if (!loadedAtLeastOnce) {
            binding.errorView.setThemedContent {
                ArticleDetailError(
                    titleText = ArticleResource.ArticleStringRes.ERROR_LOAD_ERROR.get(requireContext()),
                    messageText = error.getDefaultMessage(requireContext()).toString()
                )
            }
        } else {
            error.viewModelError.handlerOf(this).resolveError(1)
        }
    }

    /**
     * The order matters: assigning articleData updates the React props before the listener hears
     * of the article and before the fragment counts as loaded.
     */
    internal fun onArticleResult(article: RetrievedArticleWithInfo) {
        binding.progress.visibility = View.GONE
        articleData = article
        listener?.onArticleLoaded(article.retrievedArticle, articleDetailData?.teaserId)
        Tolbaaken.debug("Handle loaded article")
        loadedAtLeastOnce = true
        articleDetailRouteArguments?.let {
            // Open tracking and the external analytics event fire only on the page opened from a
            // teaser, and only when route arguments exist.
            if (isOpeningTeaser) {
                viewModel.trackEomArticleOpen(article, it.trackingData)
                viewModel.newExternalAnalyticsEvent(it.trackingData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the arguments lack "appProps", so the fragment must be built through
        // articleInstance; copying the bundle leaves the arguments untouched when the props are
        // changed later.
        initialAppProps = Bundle(arguments?.getBundle("appProps")!!)
        // On a new fragment articleData is still null here, so the article text reaches React only
        // later through onAppPropsUpdated.
        initialAppProps?.putString("article", articleData?.retrievedArticle?.articleData)
        initialAppProps?.putString("theme", if (isDarkModeEnabled()) "dark" else "light")
        initialAppProps?.putString("appVersion", "6.13.0")

        savedInstanceState?.let { bundle ->
            loadedAtLeastOnce = bundle.getBoolean("loadedAtLeastOnce")
        }

        // Without route arguments nothing is fetched and the spinner stays. The prefetch step
        // creates the consent client for the host activity and waits for its SDK to be ready.
        articleDetailRouteArguments?.let {
            viewModel.fetchArticle(routeArguments = it,
                parentEditionId = parentEditionId,
                prefetch = {
                    privacyConsentViewModel.createClientForActivity(requireActivity())
                        .awaitSdkReady()
                })
        }
        // Load errors are routed to onArticleError, with this fragment as the owner of the
        // subscription.
        viewModel.articleData.onErrorCustom(this, null, this::onArticleError)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Same check as isEditionScope, but evaluated here as a plain Boolean.
        val isFromEdition = (activity?.intent?.hasExtra("parent_edition_id")) == true

        binding = FragmentArticleDetailBinding.inflate(inflater)
        binding.progress.visibility = View.VISIBLE

        // The cast throws unless the host is an AppCompatActivity. A paywall starts its intent for
        // result with request code 1001, and articles that get through reach onArticleResult.
        viewModel.articleData.onMarketingResult(
            activity = activity as AppCompatActivity,
            isEditionScope = isFromEdition,
            payWallBehavior = requireActivity().let { activity ->
                PayWallBehavior.ofExternalActivity(activity, null) { intent ->
                    startActivityForResult(intent, 1001)
                }
            },
            composeView = null,
            handler = this::onArticleResult
        )

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate.
        outState.putBoolean("loadedAtLeastOnce", loadedAtLeastOnce)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The React instance manager comes from the host obtained for this activity, and the props
        // are the bundle prepared in onCreate.
        val reactNativeHost = ReactNativeHostFactory.getInstance(requireActivity())
        val instanceManager = reactNativeHost.reactNativeInstanceManager
        // Clears the ID only when the root view group already exists.
        binding.articleDetailRootview.rootViewGroup?.id = View.NO_ID
        binding.articleDetailRootview.startReactApplication(instanceManager, "ArticleDetail", initialAppProps)
    }

    /**
     * Changes the shared props bundle in place, then hands the whole bundle back to the running
     * React view.
     */
    private fun onAppPropsUpdated() {
        initialAppProps?.putString("article", articleData?.retrievedArticle?.articleData)
        binding.articleDetailRootview.setAppProperties(initialAppProps)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener null, so onArticleLoaded is skipped silently.
        listener = context as? ArticleDetailViewPagerActivity
    }

    override fun onDestroy() {
        // Unmounts the React app before the fragment's own teardown runs.
        binding.articleDetailRootview.unmountReactApplication()
        super.onDestroy()
    }

    override fun onDialogPositiveButtonPressed(dialogId: Int) {
    }

    /**
     * The negative button starts the intent offered with the dialog, if there is one.
     */
    override fun onDialogNegativeButtonPressed(dialogId: Int, action: Intent?) {
        if (action != null) {
            startActivity(action)
        }
    }

    companion object {

        /**
         * Builds the fragment with the three argument keys that onCreate and the lazy properties
         * read back: "appProps", "article_data_key" and "opening-teaser".
         */
        fun articleInstance(
            context: Context,
            showAds: Boolean,
            showPlusLabel: Boolean,
            articleDetailData: ArticleDetailData,
            openingTeaser: Boolean
        ): ArticleDetailViewPagerFragment {
            val storagePathPrefix = articleDetailData.articleDetailRouteArguments.storagePathPrefix
            return ArticleDetailViewPagerFragment().apply {
                val props = createArticleDetailProps(
                    context, storagePathPrefix
                ).apply {
                    putBoolean("showAds", showAds)
                    putBoolean("showPlusLabel", showPlusLabel)
                }
                arguments = bundleOf(
                    "appProps" to props,
                    "article_data_key" to articleDetailData,
                    "opening-teaser" to openingTeaser
                )
            }
        }

        private fun createArticleDetailProps(context: Context, storagePathPrefix: String?): Bundle {
            val applicationFeatures = AppFeatureProvider.resolve(context)
            val privacyWallIntegration = PrivacyWallIntegration.getInstance(context)
            val hostResolver = ApiHostResolver.instance(context)
            // Uses 1f as the font scale when the system setting cannot be read.
            val fontScale = Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, 1f)
            return Bundle().apply {
                putFloat("fontScale", fontScale)
                putString("storagePathPrefix", storagePathPrefix)
                putString("screenSize", applicationFeatures.screenSize)
                putBoolean("isSocialMediaConsent", privacyWallIntegration.isSocialMediaConsentGivenSource)
                // The live feed base host is converted to a string, since a Bundle cannot hold it
                // directly.
                putString("liveFeedArticleUrl", hostResolver.liveFeedArticleBaseHostName().toString())
            }
        }
    }
}
