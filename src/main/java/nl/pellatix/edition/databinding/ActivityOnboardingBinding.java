/*
 * Holds the onboarding welcome screen's intro text and the child binding of the included button
 * container; the layout's sw600dp variant maps into the same two fields.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The onboarding's welcome: the intro text and the continue button container. The sw600dp
 * variant has the same views.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  /**
   * A child binding, not a view, for the included button container.
   */
  @NonNull
  public final IncludeOnboardingButtonContainerBinding includeButton;

  @NonNull
  public final TextView introText;

  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeOnboardingButtonContainerBinding includeButton, TextView introText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeButton = includeButton;
    this.introText = introText;
  }
}
