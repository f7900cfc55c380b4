/*
 * Shows a marketing position as a toast-style paywall by passing each lifecycle callback to a
 * delegate. The delegate is built in onAttach from the fragment arguments, the toast paywall type
 * and the toast layout, then gets the Hilt-provided view model in onCreate. View creation,
 * teardown, resume and activity results are all forwarded to it along with this fragment.
 */
package nl.pellatix.edition.ui.marketingposition.fragment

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
class MarketingPositionToastFragment : Hilt_MarketingPositionToastFragment(), MarketingPositionFragment {

    private val viewModel: MarketingPositionViewModel by viewModels()

    /**
     * Assigned only in onAttach; because it is lateinit, reading it before then, or after a null
     * build, throws.
     */
    private lateinit var delegate: MarketingPositionFragmentDelegate

    /**
     * Kept in the delegate, so it can only be read or set after onAttach has run.
     */
    override var dismissHandler: (closed: Boolean) -> Unit
        get() = delegate.afterDismiss
        set(value) {
            delegate.afterDismiss = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on onAttach having already assigned the delegate, which the fragment lifecycle
        // ensures.
        delegate.viewModel = viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null result leaves the delegate unassigned.
        MarketingPositionFragmentBuilder.buildDelegate(
            requireContext(),
            arguments,
            PayWallType.Toast,
            R.layout.temptation_toast_layout
        )?.let {
            delegate = it
        }
    }

    /**
     * Returns the view that the delegate creates for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // if not handled by logic, call super implementation
        if (!delegate.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
