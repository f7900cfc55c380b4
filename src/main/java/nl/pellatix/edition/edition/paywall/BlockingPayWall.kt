/*
 * Renders one PayWallPresenter for each paywall in an available paywall state, giving each the
 * back handler as its dismiss action and forwarding its navigation events.
 */
package nl.pellatix.edition.edition.paywall

import androidx.compose.runtime.Composable
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenter

@Composable
fun BlockingPayWall(
    payWall: PayWallState.Available,
    onBackClick: () -> Unit,
    onPayWallEvent: (PayWallRouter.Destination) -> Unit,
) {
    // This lambda parameter shadows the function parameter, so inside the loop payWall names a
    // single entry.
    payWall.payWalls.forEach { payWall ->
        PayWallPresenter(payWall = payWall, onDismissIfNotAble = onBackClick, onPayWallEvent = onPayWallEvent)
    }
}
