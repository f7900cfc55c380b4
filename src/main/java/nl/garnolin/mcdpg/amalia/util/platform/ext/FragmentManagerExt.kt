/*
 * Both overloads commit a transaction that replaces the container's content under the given tag.
 * If a fragment with that tag already exists, it is reused and the passed fragment or class is
 * ignored. The commit runs asynchronously.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import android.os.Bundle

internal fun FragmentManager.show(fragmentTag: String, @IdRes containerViewId: Int, fragment: Fragment) {
    commit {
        findFragmentByTag(fragmentTag)?.run { replace(containerViewId, this, fragmentTag) }
            ?: replace(containerViewId, fragment, fragmentTag)
    }
}

internal fun <T : Fragment> FragmentManager.show(fragmentTag: String, @IdRes containerViewId: Int, fragmentClass: Class<T>, args: Bundle) {
    commit {
        findFragmentByTag(fragmentTag)?.run { replace(containerViewId, this, fragmentTag) }
            ?: replace(containerViewId, fragmentClass, args, fragmentTag)
    }
}
