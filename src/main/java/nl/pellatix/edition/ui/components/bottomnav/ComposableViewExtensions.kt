/*
 * Extensions that fill a ComposeView with themed Compose content: either the bottom tab bar or a
 * swipe-dismissible snack bar.
 */
package nl.pellatix.edition.ui.components.bottomnav

import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import nl.pellatix.edition.ui.components.snackbar.SnackBarComposable
import nl.pellatix.edition.ui.compose.setThemedContent

/**
 * The listener receives the tapped position along with its item.
 */
fun ComposeView.setupBottomBar(onItemClickListener: (position: Int, item: BottomBarItem) -> Unit) {
    setThemedContent {
        BottomTabBar(onItemClickListener = onItemClickListener)
    }
}

fun ComposeView.setupSnackBar(
    @LayoutRes wrapperViewLayoutResource: Int,
    onWrapperViewCreatedListener: (snackBarRootView: View) -> Unit,
    onWrapperViewDestroyedListener: () -> Unit
) {
    setThemedContent {
        // Passes the layout resource and both lifecycle callbacks through unchanged.
        SnackBarComposable().SwipeDismissibleSnackBar(
            wrapperViewLayoutResource,
            onWrapperViewCreatedListener,
            onWrapperViewDestroyedListener
        )
    }
}
