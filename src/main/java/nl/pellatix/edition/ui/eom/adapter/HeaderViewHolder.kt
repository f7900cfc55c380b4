/*
 * Binds a list header whose Compose content shows the edition push banner. Each bind call sets the
 * banner's visibility from its flag and routes close and confirm clicks to the
 * dismiss-notification and open-settings callbacks. The lifecycle owner goes to the base holder
 * with the compose view.
 */
package nl.pellatix.edition.ui.eom.adapter

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.edition.header.EditionPushBannerView
import nl.pellatix.edition.edition.header.EditionPushBannerViewDataMapper
import nl.pellatix.edition.ui.eom.SlimEditionCallbacks
import nl.pellatix.edition.ui.view.LifeCycleAwareViewHolder

class HeaderViewHolder(
    private val composeView: ComposeView,
    private val callbacks: SlimEditionCallbacks,
    private val pushBannerViewDataMapper: EditionPushBannerViewDataMapper,
    lifecycleOwner: LifecycleOwner,
) : LifeCycleAwareViewHolder(lifecycleOwner, composeView) {
    fun bind(isEomPushVisible: Boolean) {
        // Logs the flag at debug level only when a logger is set.
        Tolbaaken.logger?.let { logger ->
            Tolbaaken.log(logger, null, "isEomPushVisible: $isEomPushVisible", null, TolbaakenLogLevel.Debug)
        }
        composeView.setContent {
            // The mapper runs inside the content lambda, so banner data is built during
            // composition.
            val data = pushBannerViewDataMapper.invoke()
            EditionPushBannerView(
                viewData = data,
                shouldShowPushBanner = isEomPushVisible,
                onPushBannerCloseClick = callbacks::onDismissNotificationMessage,
                onPushBannerConfirmClick = callbacks::onOpenNotificationSettings,
            )
        }
    }
}
