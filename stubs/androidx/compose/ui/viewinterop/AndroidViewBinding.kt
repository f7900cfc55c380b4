// Stand-in for androidx.compose.ui:ui-viewbinding (not served): shows a view binding's root in
// Compose through AndroidView. The binding is inflated with the host fragment's inflater when the
// composition sits inside a fragment, so fragments its layout declares become child fragments;
// they are removed again when the view leaves the composition.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val hostView = LocalView.current
    val hostFragment = remember(hostView) {
        try {
            hostView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }
    AndroidView(
        factory = { context ->
            val inflater = hostFragment?.layoutInflater ?: LayoutInflater.from(context)
            val holder = BindingHolder(context)
            holder.binding = factory(inflater, holder, false)
            holder.apply { addView(binding.root); layoutParams = binding.root.layoutParams }
        },
        modifier = modifier,
        onRelease = { root ->
            val fragmentManager = hostFragment?.childFragmentManager
                ?: (root.context as? FragmentActivity)?.supportFragmentManager
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                root.fragmentContainers().forEach { container ->
                    fragmentManager.findFragmentById(container.id)?.let {
                        fragmentManager.beginTransaction().remove(it).commitNow()
                    }
                }
            }
        },
        update = { root ->
            @Suppress("UNCHECKED_CAST")
            ((root as BindingHolder).binding as T).update()
        },
    )
}

/** Holds the inflated binding beside its root, so updates reach the same binding. */
private class BindingHolder(context: Context) : FrameLayout(context) {
    lateinit var binding: ViewBinding
}

private fun View.fragmentContainers(): List<FragmentContainerView> = when (this) {
    is FragmentContainerView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).fragmentContainers() }
    else -> emptyList()
}
