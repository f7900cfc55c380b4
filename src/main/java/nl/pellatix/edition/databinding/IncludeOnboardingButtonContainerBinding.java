/*
 * Typed holder for the onboarding continue-button layout: the constructor stores a FrameLayout and
 * a TextView taken from the inflated tree, and the static bind methods attach a binding to an
 * already inflated view.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

public abstract class IncludeOnboardingButtonContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContinue;

  @NonNull
  public final TextView onboardingContinueButton;

  protected IncludeOnboardingButtonContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout buttonContinue, TextView onboardingContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.onboardingContinueButton = onboardingContinueButton;
  }

  public static IncludeOnboardingButtonContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOnboardingButtonContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by the layout id. The cast holds for both subclasses shown here,
    // since each extends this class.
    return (IncludeOnboardingButtonContainerBinding)bind(component, view, R.layout.include_onboarding_button_container);
  }
}
