/*
 * Holds typed references to the article detail views (a ReactRootView, an error ComposeView and a
 * ProgressBar) under a ConstraintLayout root. bind looks up each child by id, so a layout missing
 * any of them fails as soon as it is bound.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.react.ReactRootView;

import nl.pellatix.edition.R;

public final class FragmentArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReactRootView articleDetailRootview;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final ProgressBar progress;

  private FragmentArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReactRootView articleDetailRootview, @NonNull ComposeView errorView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.articleDetailRootview = articleDetailRootview;
    this.errorView = errorView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so root is always the layout's own root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the first missing view,
    // which becomes the resource name in the exception message.
    missingId: {
      id = R.id.article_detail_rootview;
      ReactRootView articleDetailRootview = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailRootview == null) {
        break missingId;
      }

      id = R.id.error_view;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a view whose type is ConstraintLayout.
      return new FragmentArticleDetailBinding((ConstraintLayout) rootView, articleDetailRootview,
          errorView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
