/*
 * Holds the login information screen's views and the child binding of the included button
 * container. The toolbar is a ComposeView, and skip is a plain TextView.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Why to log in: a toolbar, the explanation, the continue button container and a skip button.
 */
public abstract class ActivityLoginInformationBinding extends ViewDataBinding {
  /**
   * This is a binding of the included layout, not a view, so the container's own views are reached
   * through it.
   */
  @NonNull
  public final IncludeOnboardingButtonContainerBinding includeButton;

  @NonNull
  public final ComposeView loginInformationToolbar;

  @NonNull
  public final TextView skipButton;

  protected ActivityLoginInformationBinding(Object _bindingComponent, View _root, int
      _localFieldCount, IncludeOnboardingButtonContainerBinding includeButton,
      ComposeView loginInformationToolbar, TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeButton = includeButton;
    this.loginInformationToolbar = loginInformationToolbar;
    this.skipButton = skipButton;
  }
}
