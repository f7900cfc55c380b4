/*
 * Sets up the phone layout and hooks the bottom bar up to onTabSelected. Only on a fresh start
 * does it then open the first tab, follow any deeplink in the launching intent and check the SSO
 * session. Intents delivered later reach openDeeplink through onNewIntent. Choosing a tab clears
 * the back stack. The Edition and Sections tabs hand off to the router, while every other tab
 * records its position in the view model and puts a FeedFragment into the feed container.
 */
package nl.pellatix.edition.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.component.navigation.extractDeeplink
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.repositories.FeedType
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem
import nl.pellatix.edition.ui.components.bottomnav.setupBottomBar
import nl.pellatix.edition.ui.feed.FeedFragment
import nl.pellatix.edition.viewmodel.LiveContainerViewModel

/**
 * The phone home: the bottom bar's tabs swap their screen into `live_article_feed_container`,
 * where the router also pushes screens (search, bookmarks, feeds, dossiers) that back pops again.
 */
@AndroidEntryPoint
class PhoneMainActivity : Hilt_PhoneMainActivity(), OnActivityResultHandler {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private val viewModel: LiveContainerViewModel by viewModels()

    /**
     * The callback is empty, so results from activities started through this launcher are dropped.
     */
    override val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_container)
        findViewById<ComposeView>(R.id.bottom_bar)!!.setupBottomBar(::onTabSelected)
        viewModel.markOnboardingComplete()
        // After recreation, the fragment manager restores the shown screen and the intent's
        // deeplink has already been followed, so these steps run on a fresh start only.
        if (savedInstanceState == null) {
            // Position 0 and the first item give the default tab; first() throws if the view model
            // returns no items.
            onTabSelected(0, viewModel.getItems().first())
            openDeeplink(intent)
            viewModel.checkSsoSession(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to the running activity is checked for a deeplink in the same way
        // as the launching one.
        openDeeplink(intent)
    }

    private fun openDeeplink(intent: Intent) {
        // An intent without a deeplink is ignored.
        intent.extractDeeplink()?.let { viewModel.navigateToDeeplink(this, it) }
    }

    /** A tab is a top-level screen: pushed screens go and the tab's screen replaces the last one. */
    private fun onTabSelected(position: Int, item: BottomBarItem) {
        // Popping with a null name and the inclusive flag removes every back-stack entry, so only
        // the tab's own screen is left.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Edition and Sections go through the router and do not update the view model's selected
        // position; every other item is shown as a feed.
        when (item) {
            BottomBarItem.Edition -> router.navigateTo(this, Router.Destination.Edition())
            BottomBarItem.Sections -> router.navigateTo(this, Router.Destination.Sections)
            else -> {
                viewModel.selectBottomTabBarItem(position)
                showFeed(item)
            }
        }
    }

    private fun showFeed(item: BottomBarItem) {
        // Any item not listed here falls back to the Today feed. JustIn, Specials and that
        // fallback also send a tracking call each time they are selected.
        val feedType = when (item) {
            BottomBarItem.JustIn -> FeedType.JustIn.also { viewModel.trackOpenNetBinnenOpen() }
            BottomBarItem.Popular -> FeedType.Popular
            BottomBarItem.TvGuide -> FeedType.TvGuide
            BottomBarItem.Specials -> FeedType.Specials.also { viewModel.trackSpecialsOpen() }
            else -> FeedType.Today.also { viewModel.trackHomeFeedOpen() }
        }
        // The replace is not added to the back stack, so back from a tab leaves the activity
        // instead of returning to the previous tab.
        supportFragmentManager.beginTransaction()
            .replace(R.id.live_article_feed_container, FeedFragment.newInstance(feedType))
            .commit()
    }
}
