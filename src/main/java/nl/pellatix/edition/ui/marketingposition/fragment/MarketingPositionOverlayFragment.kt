/*
 * Shows the Overlay paywall as a bottom sheet dialog with rounded styling. The delegate is built
 * in onAttach and must exist before onCreate hands it the Hilt-provided view model. After that,
 * the dialog, view, resume and activity-result callbacks are passed straight through to it.
 */
package nl.pellatix.edition.ui.marketingposition.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel

/**
 * Fragment for the Overlay paywall type; all work is handed to a [MarketingPositionFragmentDelegate].
 */
@AndroidEntryPoint
@Deprecated("Deprecated")
class MarketingPositionOverlayFragment : MarketingPositionFragment, Hilt_MarketingPositionOverlayFragment() {

    private val viewModel: MarketingPositionViewModel by viewModels()

    private lateinit var delegate: MarketingPositionFragmentDelegate

    /**
     * Reads and writes the delegate's afterDismiss, so it only works once onAttach has assigned
     * the delegate.
     */
    override var dismissHandler: (redirect: Boolean) -> Unit
        get() = delegate.afterDismiss
        set(value) { delegate.afterDismiss = value }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The delegate is assigned only when buildDelegate returns non-null, and every later
        // callback reads it.
        MarketingPositionFragmentBuilder.buildDelegate(
            context = requireContext(),
            arguments = arguments,
            positionType = PayWallType.Overlay,
            layoutForDialog = R.layout.temptation_overlay_layout
        )?.also {
            delegate = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lazily created view model here gives the delegate access to it before
        // onCreateDialog and onCreateView run.
        delegate.viewModel = viewModel
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
    }

    /**
     * The delegate receives the dialog built by the superclass, which already uses the theme set
     * in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        delegate.onCreateDialog(super.onCreateDialog(savedInstanceState))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        delegate.onCreateView(this, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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
        // A true result means the delegate consumed the result, so the superclass is only called
        // for results it did not handle.
        if (!delegate.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
