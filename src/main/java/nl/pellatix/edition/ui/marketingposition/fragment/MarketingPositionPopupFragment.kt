/*
 * Shows a popup marketing position as a dialog fragment and forwards its lifecycle callbacks to a
 * delegate built from the fragment arguments. onAttach builds the delegate, onCreate gives it the
 * view model, and the dialog, view, resume and activity-result callbacks then pass through to it.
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

/**
 * A fragment that contains a Marketing Position Popup.
 * This class works in conjunction with [MarketingPositionFragmentDelegate]
 * to handle the lifecycle of the included popup.
 *
 * Analogous to a [DialogFragment], where the life cycle methods are implemented and
 * forwarded to a delegate.
 */
@AndroidEntryPoint
@Deprecated("Deprecated")
class MarketingPositionPopupFragment : Hilt_MarketingPositionPopupFragment(),
  MarketingPositionFragment {
  private val viewModel: MarketingPositionViewModel by viewModels()
  /**
   * Set in onAttach only when the builder returns a delegate; until then any access throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var delegate: MarketingPositionFragmentDelegate

  /**
   * Both the getter and the setter go to the delegate, so the handler can only be read or set
   * after onAttach.
   */
  override var dismissHandler: (Boolean) -> Unit
    get() = delegate.afterDismiss
    set(value) {
      delegate.afterDismiss = value
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Depends on onAttach having already assigned the delegate, which the fragment lifecycle runs
    // before onCreate.
    delegate.viewModel = viewModel
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    MarketingPositionFragmentBuilder.buildDelegate(
      context = requireContext(),
      arguments = arguments,
      positionType = PayWallType.Popup,
      layoutForDialog = R.layout.temptation_popup_layout,
    )?.also { delegate = it }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The base class builds the dialog first, and the delegate returns the dialog that is actually
    // shown.
    return delegate.onCreateDialog(dialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = delegate.onCreateView(this, inflater, container)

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
    // The delegate returns true when it handled the result; only otherwise does the base class get
    // it.
    if (!delegate.onActivityResult(this, requestCode, resultCode, data)) {
      @Suppress("DEPRECATION")
      super.onActivityResult(requestCode, resultCode, data)
    }
  }
}
