/*
 * Hosts a fragment, given by class and arguments, inside a modal dialog sized from the screen
 * height. Build it through the companion's create so both arguments exist before the view is
 * created. The lazy properties read those arguments when onViewCreated first uses them. Back
 * presses go to this dialog's own dispatcher. A close click or a cancel also finishes the overlay
 * activity.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.overlay.databinding.McdpgOverlayHostFragmentBinding
import nl.garnolin.mcdpg.amalia.util.platform.ext.onBackPressed
import nl.garnolin.mcdpg.amalia.util.platform.ext.setSize
import nl.garnolin.mcdpg.amalia.util.platform.ext.show
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.viewBinding

public class AmaliaOverlayModalDialogFragment :
    AppCompatDialogFragment(),
    AmaliaOverlayCloseListener,
    OnBackPressedDispatcherOwner {

    /**
     * Resolved lazily and cached, so a missing arguments bundle or a wrongly typed entry fails
     * with IllegalArgumentException only when first read in onViewCreated.
     */
    @Suppress("UNCHECKED_CAST")
    private val fragmentClass: Class<Fragment> by lazy {
        val arguments = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            arguments.get(FRAGMENT_CLASS) as Class<Fragment>
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$FRAGMENT_CLASS argument is required.")
        }
    }
    private val fragmentArgs: Bundle by lazy {
        val arguments = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            arguments.get(FRAGMENT_ARGS) as Bundle
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$FRAGMENT_ARGS argument is required.")
        }
    }
    private val binding by viewBinding(McdpgOverlayHostFragmentBinding::inflate)

    /**
     * A separate dispatcher owned by the dialog, where content inside the dialog can register back
     * callbacks.
     */
    override val onBackPressedDispatcher = OnBackPressedDispatcher()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    /**
     * The size is applied on every resume and configuration change because the screen height it
     * depends on can change, for example after rotation.
     */
    override fun onResume() {
        setDialogSize()
        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        setDialogSize()
        super.onConfigurationChanged(newConfig)
    }

    private fun setDialogSize() {
        requireDialog().setSize(::scaleDownForModal)
    }

    /**
     * Height is 90% of the screen height and width is that height times 0.5625; the screen width
     * is ignored. For a 2000-pixel height: 2000 × 0.9 = 1800, and 1800 × 0.5625 = 1012.5,
     * truncated to 1012, giving 1012×1800.
     */
    internal fun scaleDownForModal(screenSize: Size): Size =
        screenSize.height.times(SCALE_FACTOR).let { size -> size.times(ASPECT_RATIO_HD).toInt() to size.toInt() }.let { (width, height) -> Size(width, height) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.show(MODAL_FRAGMENT_TAG, binding.fragmentContainer.id, fragmentClass, fragmentArgs)
        // The back press is forwarded to the local dispatcher, and the lambda returns whether it
        // still has enabled callbacks afterwards.
        onBackPressed { onBackPressedDispatcher.onBackPressed(); onBackPressedDispatcher.hasEnabledCallbacks() }
    }

    /**
     * Finishes the hosting overlay activity together with the dialog.
     */
    public override fun onCancel(dialog: DialogInterface) {
        (requireActivity() as? AmaliaOverlayActivity)?.finish()
        super.onCancel(dialog)
    }

    override fun onOverlayCloseClicked() {
        // Cancelling rather than dismissing routes through onCancel, so the overlay activity
        // finishes too.
        requireDialog().cancel()
    }

    public companion object {
        private const val FRAGMENT_CLASS = "FRAGMENT_CLASS"
        private const val FRAGMENT_ARGS = "FRAGMENT_ARGS"
        private const val MODAL_FRAGMENT_TAG = "ModalFragmentTag"
        private const val SCALE_FACTOR = 0.9
        private const val ASPECT_RATIO_HD = 0.5625f

        /**
         * Stores the class and argument bundle under the keys that the lazy properties read back.
         */
        public fun create(fragmentClass: Class<Fragment>, fragmentArgs: Bundle): AmaliaOverlayModalDialogFragment = AmaliaOverlayModalDialogFragment().apply {
            arguments = bundleOf(FRAGMENT_CLASS to fragmentClass, FRAGMENT_ARGS to fragmentArgs)
        }
    }
}
