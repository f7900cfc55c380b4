/*
 * Binds the large-file downloading preferences screen: a LinearLayout root holding a fragment
 * container and a ComposeView toolbar, both required. inflate always inflates detached, attaches
 * to the parent itself when asked, and then passes the root to bind.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.pellatix.edition.R;

public final class ActivityLargeFileDownloadingPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentPushSettings;

  @NonNull
  public final ComposeView toolbar;

  private ActivityLargeFileDownloadingPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentPushSettings, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.fragmentPushSettings = fragmentPushSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeFileDownloadingPreferencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeFileDownloadingPreferencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_large_file_downloading_preferences, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFileDownloadingPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and whichever fails first leaves its id in id. That id's resource
    // name goes into the thrown NullPointerException.
    missingId: {
      id = R.id.fragment_push_settings;
      FragmentContainerView fragmentPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with
      // ClassCastException even after both children were found.
      return new ActivityLargeFileDownloadingPreferencesBinding((LinearLayout) rootView,
          fragmentPushSettings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
