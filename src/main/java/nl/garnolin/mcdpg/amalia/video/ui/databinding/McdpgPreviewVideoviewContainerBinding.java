/*
 * Binds the preview video container layout to typed fields. inflate builds the view tree under an
 * optional parent and hands its root to bind. bind looks up the controls and then the video view
 * by ID, and throws as soon as either is absent. The root must be a ConstraintLayout because bind
 * casts it, and callers then reach the child views through the public fields and getRoot.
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
import nl.garnolin.mcdpg.amalia.video.ui.view.preview.PreviewControls;
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView;

public final class McdpgPreviewVideoviewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewControls controls;

  @NonNull
  public final VideoView videoview;

  private McdpgPreviewVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewControls controls, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.controls = controls;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgPreviewVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching
    // is then done by hand, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.mcdpg_preview_videoview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgPreviewVideoviewContainerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break from this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.controls;
      PreviewControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      return new McdpgPreviewVideoviewContainerBinding((ConstraintLayout) rootView, controls,
          videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
