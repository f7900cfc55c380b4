/*
 * Shows any fragment class inside a full-screen bottom-sheet dialog and ties cancelling the sheet
 * to finishing the overlay activity. create() packs the child class, its arguments and a drag flag
 * into this fragment's arguments, and the lazy properties read them back on first use.
 * onViewCreated adds the child to the binding's container and routes back presses to this
 * fragment's own dispatcher. onStart then sets up the dialog, and every cancel path ends in
 * onCancel.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import nl.garnolin.mcdpg.amalia.overlay.databinding.McdpgOverlayHostFragmentBinding
import nl.garnolin.mcdpg.amalia.util.platform.ext.onBackPressed
import nl.garnolin.mcdpg.amalia.util.platform.ext.setDraggable
import nl.garnolin.mcdpg.amalia.util.platform.ext.setFullscreen
import nl.garnolin.mcdpg.amalia.util.platform.ext.show
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.viewBinding

internal class AmaliaOverlayBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    AmaliaOverlayCloseListener,
    OnBackPressedDispatcherOwner {

    /**
     * Read lazily, after arguments were set by create(). Missing arguments fail in requireNotNull,
     * and a value of the wrong type becomes an IllegalArgumentException.
     */
    private val fragmentClass: Class<Fragment> by lazy {
        val args = requireNotNull(arguments) { "No arguments passed" }
        try {
            args.get(FRAGMENT_CLASS) as Class<Fragment>
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("FRAGMENT_CLASS argument is required.")
        }
    }

    private val fragmentArgs: Bundle by lazy {
        val args = requireNotNull(arguments) { "No arguments passed" }
        try {
            args.get(FRAGMENT_ARGS) as Bundle
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("FRAGMENT_ARGS argument is required.")
        }
    }

    // Falls back to draggable only when the argument has the wrong type
    private val isDraggable: Boolean by lazy {
        try {
            arguments?.get(IS_DRAGGABLE) as Boolean
        } catch (e: ClassCastException) {
            true
        }
    }

    private val binding by viewBinding(McdpgOverlayHostFragmentBinding::inflate)

    /**
     * A dispatcher separate from the activity's. The back handler set up in onViewCreated feeds
     * presses into it.
     */
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.show(
            fragmentTag = BOTTOM_SHEET_FRAGMENT_TAG,
            containerViewId = binding.fragmentContainer.id,
            fragmentClass = fragmentClass,
            args = fragmentArgs
        )
        // Each back press goes first to this dispatcher's callbacks. The lambda then returns
        // whether any enabled callback is registered, and that Boolean goes back to the
        // onBackPressed helper.
        onBackPressed {
            onBackPressedDispatcher.onBackPressed()
            onBackPressedDispatcher.hasEnabledCallbacks()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog has been created. BottomSheetDialogFragment creates a
        // BottomSheetDialog by default, so this cast depends on that default.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.setFullscreen()
        bottomSheetDialog.setDraggable(enable = isDraggable)
    }

    override fun onCancel(dialog: DialogInterface) {
        (requireActivity() as? AmaliaOverlayActivity)?.finish()
        super.onCancel(dialog)
    }

    override fun onOverlayCloseClicked() {
        // Uses cancel rather than dismiss so that onCancel runs and the overlay activity is
        // finished too.
        requireDialog().cancel()
    }

    companion object {

        private const val BOTTOM_SHEET_FRAGMENT_TAG = "BottomSheetFragmentTag"
        private const val FRAGMENT_CLASS = "FRAGMENT_CLASS"
        private const val FRAGMENT_ARGS = "FRAGMENT_ARGS"
        private const val IS_DRAGGABLE = "IS_DRAGGABLE"

        /**
         * Sets this fragment's arguments, which the lazy properties read back. The Class is stored
         * in the Bundle as a Serializable.
         */
        fun create(
            fragmentClass: Class<Fragment>,
            fragmentArgs: Bundle,
            isDraggable: Boolean
        ): AmaliaOverlayBottomSheetDialogFragment {
            return AmaliaOverlayBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    FRAGMENT_CLASS to fragmentClass,
                    FRAGMENT_ARGS to fragmentArgs,
                    IS_DRAGGABLE to isDraggable
                )
            }
        }
    }
}
