/*
 * Shows a deprecated full-screen marketing position as a bottom sheet that fills the display
 * height and cannot be dragged. onAttach builds a delegate from the fragment arguments with the
 * full-screen layout and type, and onCreate hands it the view model. Every later lifecycle
 * callback then forwards to that delegate: dialog creation, view inflation, resume, view
 * destruction and activity results. The back button either passes to the activity or closes the
 * dialog, depending on the view model.
 */
package nl.pellatix.edition.ui.marketingposition.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import nl.garnolin.mcdpg.amalia.util.platform.ext.activity
import nl.pellatix.edition.R
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel
import android.app.Dialog
import androidx.activity.ComponentDialog

@AndroidEntryPoint
@Deprecated("")
class MarketingPositionFullScreenFragment : Hilt_MarketingPositionFullScreenFragment(), MarketingPositionFragment {

    /**
     * Scoped to this fragment. It is shared with the delegate in onCreate and also read directly
     * by the back-press callback.
     */
    private val viewModel by viewModels<MarketingPositionViewModel>()

    /**
     * Assigned in onAttach. The members below all read it, so it has to be set before onCreate
     * runs.
     */
    private lateinit var delegate: MarketingPositionFragmentDelegate

    /**
     * No backing field: reads and writes go straight to the delegate's afterDismiss, so the
     * property works only after onAttach.
     */
    override var dismissHandler: (Boolean) -> Unit
        get() = delegate.afterDismiss
        set(value) {
            delegate.afterDismiss = value
        }

    // Adding an override for onStart method and calling setFullScreen.
    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so the sheet container can be looked up after it.
        setFullScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = MarketingPositionFragmentBuilder.buildDelegate(
            context = requireContext(),
            arguments = arguments,
            layoutForDialog = R.layout.temptation_fullscreen_layout,
            positionType = PayWallType.FullScreen
        ) ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate follows onAttach, so the delegate already exists here. The view model is
        // created lazily on this first access.
        delegate.viewModel = viewModel
        // The style must be set before onCreateDialog so the dialog uses the rounded sheet theme.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
    }

    /**
     * The base dialog gets its back callback first. The delegate's onCreateDialog then receives
     * it, and whatever that returns is the dialog shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as ComponentDialog).onBackPressedDispatcher.addCallback {
                // When the view model reports a reduced response, the press goes to the activity's
                // dispatcher instead of closing the sheet.
                if (viewModel.isResponseReduced()) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    dialog.dismiss()
                }
            }
        }.let { dialog ->
            delegate.onCreateDialog(dialog)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = delegate.onCreateView(this, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated is not called; all setup after inflation happens in the delegate.
        delegate.onViewCreated(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The delegate returns true when it handled the result; only unhandled results fall
        // through to the default implementation.
        if (!delegate.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Stretches the bottom sheet to the display height, expands it and disables dragging.
    private fun setFullScreen() {
        val dialog: BottomSheetDialog? = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material library's id for the sheet container inside
        // BottomSheetDialog.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val displaymetrics = DisplayMetrics()
        // getMetrics fills these metrics from the activity's default display, and heightPixels
        // then becomes the sheet height.
        context.activity()?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        layoutParams.height = displaymetrics.heightPixels
        // Reassigning layoutParams makes the view lay out again with the new height.
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
    }
}
