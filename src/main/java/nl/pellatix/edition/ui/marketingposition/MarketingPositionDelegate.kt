/*
 * Lets a caller react when a MarketingPositionFragment in a FragmentManager is dismissed, by
 * giving each such fragment a dismissHandler that removes it (unless it is a DialogFragment
 * showing as a dialog) and then runs onDismiss. create builds the delegate and attaches it in two
 * ways: lifecycle callbacks catch fragments created later, and a scan of the manager's current
 * fragments catches those already added.
 */
package nl.pellatix.edition.ui.marketingposition

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import nl.pellatix.edition.ui.marketingposition.fragment.MarketingPositionFragment

@Deprecated(
    message = "Use Router and it's navigateTo(Activity, Destination) instead",
    replaceWith = ReplaceWith(
        expression = "navigationRouter.navigateTo(activity, navigationRouter.destination)",
        imports = ["nl.pellatix.edition.navigation.Router",]
    )
)
/**
 * onDismiss runs after every dismissal that goes through a handler this delegate installed,
 * whether or not the fragment was removed.
 */
class MarketingPositionDelegate(private val onDismiss: () -> Unit) {

    /**
     * A single callbacks object is registered on the manager, so every MarketingPositionFragment
     * it reports gets a handler from this delegate.
     */
    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(
            fragmentManager: FragmentManager,
            childFragment: Fragment,
            savedInstanceState: Bundle?
        ) {
            // Only MarketingPositionFragment instances get a handler; any other fragment is
            // ignored.
            when (childFragment) {
                is MarketingPositionFragment -> {
                    // Uses the manager passed to the callback, so a fragment in a child manager is
                    // removed from that manager.
                    registerListeners(fragmentManager, childFragment)
                }
                else -> Unit
            }
        }

        override fun onFragmentAttached(fragmentManager: FragmentManager, childFragment: Fragment, context: Context) {
            when (childFragment) {
                is MarketingPositionFragment -> childFragment.dismissHandler.invoke(false)
                else -> Unit
            }
        }
    }

    private fun registerListeners(fragmentManager: FragmentManager, fragment: Fragment) {
        // Repeats the type check so both call sites can pass any Fragment.
        if (fragment !is MarketingPositionFragment) return
        fragment.dismissHandler = { suppress ->
            if (fragment is DialogFragment) {
                // A DialogFragment shown as a dialog is not removed by a transaction here;
                // onDismiss still runs.
                if (!fragment.showsDialog) {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                }
            } else {
                fragmentManager.beginTransaction().remove(fragment).commit()
            }
            onDismiss.invoke()
        }
    }

    private fun attachToFragmentManager(fragmentManager: FragmentManager, recursive: Boolean) {
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, recursive)
        // fragmentManager.fragments lists only fragments added directly to this manager, not those
        // in child managers.
        for (fragment in fragmentManager.fragments) {
            if (fragment is MarketingPositionFragment) {
                registerListeners(fragmentManager, fragment)
            }
        }
    }

    companion object {
        fun create(
            fragmentManager: FragmentManager,
            recursive: Boolean,
            onDismiss: () -> Unit
        ) = MarketingPositionDelegate(onDismiss).apply {
            attachToFragmentManager(fragmentManager, recursive)
        }
    }
}
