package nl.pellatix.edition.ui.components.android

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.onContainerAvailable

/**
 * [FragmentContainer] is a Composable that wraps the AndroidX [FragmentContainerView].
 * The first update commits a transaction built by [commit]; afterwards, or when the
 * [FragmentManager] is destroyed, the container is passed to [FragmentManager.onContainerAvailable].
 *
 * @param modifier    as usual, this modifies the appearance or behavior of this composable
 * @param commit      commit is a lambda that has [FragmentTransaction] as a receiver and
 *                    receives the id of the container view.
 */
@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerViewId: Int) -> Unit,
) {
    // The id is saved so that after recreation the new container gets the same id, letting the
    // FragmentManager reattach restored fragments to it.
    val containerId = rememberSaveable { mutableIntStateOf(View.generateViewId()) }
    // Saved across recreation so the initial transaction runs only once; a restored screen
    // reattaches instead of adding fragments again.
    val initialized = rememberSaveable { mutableStateOf(false) }
    AndroidView(
        factory = { context: Context ->
            FragmentContainerView(context).apply { id = containerId.intValue }
        },
        modifier = modifier,
        update = { container ->
            if (fragmentManager.isDestroyed || initialized.value) {
                // Hands the container to the manager so fragments it already holds, or restored
                // ones, are placed in the view without a new transaction.
                fragmentManager.onContainerAvailable(container)
            } else {
                fragmentManager.beginTransaction()
                    .apply {
                        // The lambda receives the generated container id, which it uses as the
                        // target for add or replace calls.
                        commit(container.id)
                    }
                    .commitAllowingStateLoss()
                // Set after the commit so every later update, including recompositions, takes the
                // reattach branch.
                initialized.value = true
            }
        }
    )
}
