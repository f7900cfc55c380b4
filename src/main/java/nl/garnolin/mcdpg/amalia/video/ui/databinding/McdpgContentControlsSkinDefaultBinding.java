/*
 * Binds the default content controls skin, exposing eighteen required child views (buttons, texts,
 * toggles, a seekbar and plain marker views) under a ConstraintLayout root. Callers either inflate
 * the layout or pass an existing view to bind. bind resolves each id in turn and returns a holder
 * whose fields are all non-null, or throws on the first absent id. The fields, the constructor
 * parameters and the bind lookups all follow the same alphabetical id order, so adding a view
 * means changing all three together.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar;
import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgContentControlsSkinDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final View hotspot;

  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final TextView liveIndicatorText;

  @NonNull
  public final FloatingActionButton playPause;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressionSeperator;

  @NonNull
  public final FloatingActionButton replay;

  @NonNull
  public final MCDPGSeekbar seekbar;

  @NonNull
  public final View shader;

  @NonNull
  public final ImageView toggleMute;

  @NonNull
  public final ImageView toggleQuality;

  @NonNull
  public final ImageView toggleSubtitles;

  @NonNull
  public final FrameLayout unmuteAlt;

  @NonNull
  public final TextView unmuteText;

  /**
   * Receives only views that bind has already checked for null; the parameter order must match the
   * argument order in bind, since many of the parameters share a type and a swap would still
   * compile.
   */
  private McdpgContentControlsSkinDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsContainer, @NonNull TextView duration,
      @NonNull ImageView fullscreen, @NonNull View hotspot, @NonNull LinearLayout liveContainer,
      @NonNull TextView liveIndicatorText, @NonNull FloatingActionButton playPause,
      @NonNull TextView progress, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressionSeperator, @NonNull FloatingActionButton replay,
      @NonNull MCDPGSeekbar seekbar, @NonNull View shader, @NonNull ImageView toggleMute,
      @NonNull ImageView toggleQuality, @NonNull ImageView toggleSubtitles,
      @NonNull FrameLayout unmuteAlt, @NonNull TextView unmuteText) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.duration = duration;
    this.fullscreen = fullscreen;
    this.hotspot = hotspot;
    this.liveContainer = liveContainer;
    this.liveIndicatorText = liveIndicatorText;
    this.playPause = playPause;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressionSeperator = progressionSeperator;
    this.replay = replay;
    this.seekbar = seekbar;
    this.shader = shader;
    this.toggleMute = toggleMute;
    this.toggleQuality = toggleQuality;
    this.toggleSubtitles = toggleSubtitles;
    this.unmuteAlt = unmuteAlt;
    this.unmuteText = unmuteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgContentControlsSkinDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that the returned view is the skin's root
    // and not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mcdpg_content_controls_skin_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgContentControlsSkinDefaultBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found
    int id;
    // A missing id breaks out with id left at that lookup. For example, if toggle_quality is
    // absent, the fourteen lookups before it succeed, the exception names R.id.toggle_quality, and
    // the views after it, such as unmute_alt and unmute_text, are never checked.
    missingId: {
      id = R.id.controls_container;
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.hotspot;
      // Typed only as View, so any widget with this id is accepted; the typed lookups around it
      // throw ClassCastException instead of returning null when the id matches a view of a
      // different class.
      View hotspot = ViewBindings.findChildViewById(rootView, id);
      if (hotspot == null) {
        break missingId;
      }

      id = R.id.live_container;
      LinearLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.live_indicator_text;
      TextView liveIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorText == null) {
        break missingId;
      }

      id = R.id.play_pause;
      FloatingActionButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progression_seperator;
      TextView progressionSeperator = ViewBindings.findChildViewById(rootView, id);
      if (progressionSeperator == null) {
        break missingId;
      }

      id = R.id.replay;
      FloatingActionButton replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      MCDPGSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shader;
      // Like hotspot, shader is typed as plain View, so only its presence is checked and not its
      // class.
      View shader = ViewBindings.findChildViewById(rootView, id);
      if (shader == null) {
        break missingId;
      }

      id = R.id.toggle_mute;
      ImageView toggleMute = ViewBindings.findChildViewById(rootView, id);
      if (toggleMute == null) {
        break missingId;
      }

      id = R.id.toggle_quality;
      ImageView toggleQuality = ViewBindings.findChildViewById(rootView, id);
      if (toggleQuality == null) {
        break missingId;
      }

      id = R.id.toggle_subtitles;
      ImageView toggleSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (toggleSubtitles == null) {
        break missingId;
      }

      id = R.id.unmute_alt;
      FrameLayout unmuteAlt = ViewBindings.findChildViewById(rootView, id);
      if (unmuteAlt == null) {
        break missingId;
      }

      id = R.id.unmute_text;
      TextView unmuteText = ViewBindings.findChildViewById(rootView, id);
      if (unmuteText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. By this point all
      // eighteen children have been found, so a wrong root type is the only failure left.
      return new McdpgContentControlsSkinDefaultBinding((ConstraintLayout) rootView,
          controlsContainer, duration, fullscreen, hotspot, liveContainer, liveIndicatorText,
          playPause, progress, progressContainer, progressionSeperator, replay, seekbar, shader,
          toggleMute, toggleQuality, toggleSubtitles, unmuteAlt, unmuteText);
    }
    // Reached only through a break, so id names the first required view that was missing from the
    // hierarchy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
