/*
 * Finds the feedback screen's views in the activity_feedback layout and keeps them in final
 * fields. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and passes the root to bind. bind looks up each view by id and throws if a required one
 * is absent.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.pellatix.edition.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The only view allowed to be absent: bind stores whatever the lookup returns, including null,
   * so callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityFeedbackBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull FrameLayout fragmentContainer, @Nullable ConstraintLayout menuLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.fragmentContainer = fragmentContainer;
    this.menuLayout = menuLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a failed required lookup breaks out with id naming the
    // missing view. For example, a missing progress bar leads to an exception carrying the
    // progressBar resource name.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      // No null check here, so a layout without menu_layout still binds.
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding(rootView, composeView, fragmentContainer, menuLayout,
          progressBar);
    }
    // Reached only through a break, so id holds the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
