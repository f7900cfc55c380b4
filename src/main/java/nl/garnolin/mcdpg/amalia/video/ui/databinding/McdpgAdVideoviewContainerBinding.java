/*
 * Binds the ad video container layout, exposing a typed ConstraintLayout root plus two required
 * children: a FrameLayout container and a VideoLayer. inflate creates the layout and hands it to
 * bind. bind checks the children in a fixed order and stops at the first missing one, so only that
 * id is reported even if both are absent.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.renderer.VideoLayer;

public final class McdpgAdVideoviewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adVideoViewContainer;

  @NonNull
  public final VideoLayer dummyVideoLayer;

  private McdpgAdVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adVideoViewContainer, @NonNull VideoLayer dummyVideoLayer) {
    this.rootView = rootView;
    this.adVideoViewContainer = adVideoViewContainer;
    this.dummyVideoLayer = dummyVideoLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgAdVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params match it. The view is attached by hand so
    // that inflate returns the layout's own root, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.mcdpg_ad_videoview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgAdVideoviewContainerBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found
    int id;
    missingId: {
      id = R.id.ad_video_view_container;
      FrameLayout adVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.dummy_video_layer;
      VideoLayer dummyVideoLayer = ViewBindings.findChildViewById(rootView, id);
      if (dummyVideoLayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new McdpgAdVideoviewContainerBinding((ConstraintLayout) rootView, adVideoViewContainer,
          dummyVideoLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
