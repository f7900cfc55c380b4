/*
 * Hosts the debug developer screen in Compose. The screen's close action finishes the activity,
 * and its navigation events are turned into Router destinations.
 */
package nl.pellatix.configuration.debug

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.edition.navigation.Router

@AndroidEntryPoint
class DebugActivity : Hilt_DebugActivity() {

    /**
     * Hilt fills this during super.onCreate, so reading it before that call would throw.
     */
    @Inject
    internal lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the Compose content is laid out inside the system bars
        // rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        setContent {
            DebugDeveloperScreen(
                onCloseClick = { finish() },
                onNavigateEvent = this::onNavigation,
            )
        }
    }

    /**
     * The when is an expression, so it must cover every DebugNavigation case. Deeplinks skip the
     * whitelisted-domain restriction, so any entered URL can be opened.
     */
    private fun onNavigation(nav: DebugNavigation) {
        router.navigateTo(
            activity = this,
            destination = when (nav) {
                is DebugNavigation.Article -> Router.Destination.Article(nav.id)
                is DebugNavigation.Deeplink -> Router.Destination.Deeplink(nav.url, restrictToWhitelistedDomains = false)
            }
        )
    }
}
