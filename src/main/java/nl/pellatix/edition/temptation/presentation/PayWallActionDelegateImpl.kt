/*
 * Turns actions reported by the SDK into router destinations or a direct dismiss. The hosting
 * screen handles each result through the two callbacks it passes in, and canBeDismissed decides
 * which of the two a dismiss action uses.
 */
package nl.pellatix.edition.temptation.presentation

import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.ActionType
import com.pellatix.temptationsdk.domain.ActionDelegate

class PayWallActionDelegateImpl(
    private val canBeDismissed: Boolean,
    private val onDestinationEvent: (PayWallRouter.Destination) -> Unit,
    private val onDismissEvent: () -> Unit,
) : ActionDelegate {

    override fun onActionEvent(action: Action) {
        when (action.type) {
            ActionType.login -> onDestinationEvent(PayWallRouter.Destination.Login)
            ActionType.logout -> onDestinationEvent(PayWallRouter.Destination.Logout)
            // A dismiss calls onDismissEvent only when the paywall is dismissible; otherwise it is
            // forwarded as the Dismiss destination instead.
            ActionType.dismiss -> {
                if (canBeDismissed) {
                    onDismissEvent()
                } else {
                    onDestinationEvent(PayWallRouter.Destination.Dismiss)
                }
            }
            ActionType.linkSubscription -> onDestinationEvent(PayWallRouter.Destination.LinkSubscription)
            // Subscribe, Navigate and the WebView fallback for any unmatched action type all pass
            // the action's url along.
            ActionType.startSubscription -> onDestinationEvent(PayWallRouter.Destination.Subscribe(action.url))
            ActionType.navigate -> onDestinationEvent(PayWallRouter.Destination.Navigate(action.url))
            else -> onDestinationEvent(PayWallRouter.Destination.WebView(action.url))
        }
    }
}
