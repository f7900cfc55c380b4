/*
 * Shows a pooled Android View inside Compose through one remembered wrapper FrameLayout. On each
 * update the key is compared with the last embedded key. When it changes, the old view is detached
 * and returned to the pool, and a view for the new key is borrowed with a creation lambda. That
 * view is then embedded and laid out again. On disposal the callback runs on the current view
 * before it goes back to the pool.
 */
package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren

@Composable
fun <T : View> AmaliaEmbedViewWrapper(
    key: String,
    viewPool: MCDPGEmbedViewPool,
    createView: (Context) -> T,
    modifier: Modifier = Modifier,
    onDisposeAction: (T) -> Unit = {}
) {
    val context = LocalContext.current
    val view = remember { AmaliaEmbedViewWrapperView(context) }
    val embedView = remember { mutableStateOf<T?>(null) }
    // Starts as null, so the first update always embeds a view; after that only a key change swaps
    // it.
    val embedViewKey = remember { mutableStateOf<String?>(null) }

    fun returnEmbedViewToPool() {
        view.removeEmbed()
        embedView.value?.let {
            viewPool.returnView(it)
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            embedView.value?.let {
                // Runs before the view is returned, while it is still inside the wrapper.
                onDisposeAction(it)
            }
            returnEmbedViewToPool()
        }
    }

    fun refresh(view: View) {
        // Posting defers the forced layout until after the current update has finished.
        view.post {
            view.forceLayoutChildren()
        }
    }

    AndroidView(
        factory = { view },
        modifier = modifier,
        update = { wrapperView ->
            // Check if there is a need to update the view and return
            if (key == embedViewKey.value) {
                // With the same key, later recompositions leave the embedded view untouched.
                return@AndroidView
            }

            // Return old view to pool before updating
            returnEmbedViewToPool()

            // Borrow new view
            val borrowedView = viewPool.borrowView(key) {
                createView(context).apply {
                    // MATCH_PARENT makes the new view fill the wrapper.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }

            // After borrowing the view, if any, save it to state
            embedView.value = borrowedView as? T
            embedViewKey.value = key

            // Embed borrowed view
            wrapperView.setEmbed(borrowedView)

            // Notify both views to refresh
            refresh(borrowedView)
            refresh(wrapperView)
        }
    )
}
