/*
 * Binds the three views of a loading container. inflate puts the layout into parent and then calls
 * bind on that parent. bind looks up each view by id and builds the binding, or throws naming the
 * first id it could not find.
 */
package be.pellatix.advertising.banner.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.pellatix.advertising.banner.base.R;

/**
 * View binding for view_loading_container, a merge layout: its views are inflated straight into
 * the given parent, which becomes the root.
 */
public final class ViewLoadingContainerBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind received; it holds the views directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adContainerLabelTextView;

  @NonNull
  public final Barrier adContainerTitleBarrier;

  @NonNull
  public final TextView adContainerTitleTextView;

  private ViewLoadingContainerBinding(@NonNull View rootView,
      @NonNull TextView adContainerLabelTextView, @NonNull Barrier adContainerTitleBarrier,
      @NonNull TextView adContainerTitleTextView) {
    this.rootView = rootView;
    this.adContainerLabelTextView = adContainerLabelTextView;
    this.adContainerTitleBarrier = adContainerTitleBarrier;
    this.adContainerTitleTextView = adContainerTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull, because a merge layout cannot be inflated without a parent to hold
    // its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the views to parent at once.
    inflater.inflate(R.layout.view_loading_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was absent. Example:
    // if the barrier is missing, the message names adContainerTitleBarrier and the third lookup
    // never runs.
    missingId: {
      id = R.id.adContainerLabelTextView;
      TextView adContainerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLabelTextView == null) {
        break missingId;
      }

      id = R.id.adContainerTitleBarrier;
      Barrier adContainerTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (adContainerTitleBarrier == null) {
        break missingId;
      }

      id = R.id.adContainerTitleTextView;
      TextView adContainerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerTitleTextView == null) {
        break missingId;
      }

      return new ViewLoadingContainerBinding(rootView, adContainerLabelTextView,
          adContainerTitleBarrier, adContainerTitleTextView);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
