/*
 * Binds the video view container layout, a ConstraintLayout root holding one VideoLayer. inflate
 * builds the tree under an optional parent and calls bind. bind looks the layer up by ID and
 * throws, naming it, when it is absent, so a returned binding always has a non-null videoLayer.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.renderer.VideoLayer;

public final class McdpgVideoviewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoLayer videoLayer;

  private McdpgVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoLayer videoLayer) {
    this.rootView = rootView;
    this.videoLayer = videoLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.mcdpg_videoview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgVideoviewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_layer;
      VideoLayer videoLayer = ViewBindings.findChildViewById(rootView, id);
      if (videoLayer == null) {
        break missingId;
      }

      return new McdpgVideoviewContainerBinding((ConstraintLayout) rootView, videoLayer);
    }
    // This is reached only through the break, with id still set to the video layer ID. The thrown
    // NullPointerException carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
