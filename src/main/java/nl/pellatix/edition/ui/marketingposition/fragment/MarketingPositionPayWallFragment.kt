/*
 * Shows the pay-wall variant of a marketing-position bottom sheet by passing every lifecycle step
 * to a shared delegate. onAttach builds the delegate from the fragment arguments, the pay-wall
 * type and the pay-wall layout. onCreate then hands it the view model. Dialog, view, resume,
 * teardown and activity-result handling all go through that delegate.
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
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel

@Deprecated("")
@AndroidEntryPoint
class MarketingPositionPayWallFragment : Hilt_MarketingPositionPayWallFragment(), MarketingPositionFragment {

    private val viewModel: MarketingPositionViewModel by viewModels()
    /**
     * Assigned in onAttach and read by every later callback and by dismissHandler, so none of them
     * may run before onAttach.
     */
    private lateinit var delegate: MarketingPositionFragmentDelegate

    /**
     * Holds no state of its own: reads and writes pass straight through to the delegate's
     * afterDismiss.
     */
    override var dismissHandler: (shouldContinue: Boolean) -> Unit
        get() = delegate.afterDismiss
        set(value) {
            delegate.afterDismiss = value
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MarketingPositionFragmentBuilder
            .buildDelegate(
                requireContext(),
                arguments,
                PayWallType.PayWall,
                R.layout.temptation_paywall_layout
            )?.let {
                this.delegate = it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is given to the delegate here, before any dialog or view is built, so
        // those later steps can use it.
        delegate.viewModel = viewModel
        // Called before onCreateDialog, which applies the style when it creates the dialog.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The dialog the delegate returns, not the base one, is the dialog that is shown.
        return delegate.onCreateDialog(bottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return delegate.onCreateView(this, inflater, container)
    }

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

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The delegate reports whether it consumed the result, and only results it did not consume
        // reach the base class.
        if (!delegate.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
