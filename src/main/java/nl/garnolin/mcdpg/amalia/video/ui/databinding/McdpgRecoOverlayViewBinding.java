/*
 * Binds the recommendation overlay layout, whose root ConstraintLayout holds a center view, four
 * recommendation tiles and a replay row with its label. inflate builds the tree and passes its
 * root to bind. bind looks each child up by ID in a fixed order, and the first one not found stops
 * the lookups and is named in the thrown exception. Callers then work through the public fields,
 * where container and getRoot give the same root view.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationTile;

public final class McdpgRecoOverlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecommendationTile recoTile1;

  @NonNull
  public final RecommendationTile recoTile2;

  @NonNull
  public final RecommendationTile recoTile3;

  @NonNull
  public final RecommendationTile recoTile4;

  @NonNull
  public final LinearLayoutCompat replay;

  @NonNull
  public final TextView replayText;

  private McdpgRecoOverlayViewBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull ConstraintLayout container, @NonNull RecommendationTile recoTile1,
      @NonNull RecommendationTile recoTile2, @NonNull RecommendationTile recoTile3,
      @NonNull RecommendationTile recoTile4, @NonNull LinearLayoutCompat replay,
      @NonNull TextView replayText) {
    this.rootView = rootView;
    this.center = center;
    this.container = container;
    this.recoTile1 = recoTile1;
    this.recoTile2 = recoTile2;
    this.recoTile3 = recoTile3;
    this.recoTile4 = recoTile4;
    this.replay = replay;
    this.replayText = replayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgRecoOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. With attachToParent true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.mcdpg_reco_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgRecoOverlayViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that failed, and no partial binding is returned. For
    // example, if reco_tile_3 is absent, the message names reco_tile_3 even though center and
    // tiles 1 and 2 were found.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      // The root layout doubles as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.reco_tile_1;
      RecommendationTile recoTile1 = ViewBindings.findChildViewById(rootView, id);
      if (recoTile1 == null) {
        break missingId;
      }

      id = R.id.reco_tile_2;
      RecommendationTile recoTile2 = ViewBindings.findChildViewById(rootView, id);
      if (recoTile2 == null) {
        break missingId;
      }

      id = R.id.reco_tile_3;
      RecommendationTile recoTile3 = ViewBindings.findChildViewById(rootView, id);
      if (recoTile3 == null) {
        break missingId;
      }

      id = R.id.reco_tile_4;
      RecommendationTile recoTile4 = ViewBindings.findChildViewById(rootView, id);
      if (recoTile4 == null) {
        break missingId;
      }

      id = R.id.replay;
      LinearLayoutCompat replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      // container and rootView are the same object, cast twice. The first cast runs after center
      // is found but before the tile lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException there, ahead of any missing tile ID.
      return new McdpgRecoOverlayViewBinding((ConstraintLayout) rootView, center, container,
          recoTile1, recoTile2, recoTile3, recoTile4, replay, replayText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, such
    // as a name ending in id/replay_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
