/*
 * Gives typed access to every view of the audio player layout so callers skip repeated ID lookups.
 * The static inflate methods build the view tree from the layout mcdpg_fragment_audio_player and
 * can attach it to a parent. They then hand the root to bind, which finds each required child by
 * ID and passes them all to the private constructor. After that the binding is fixed: every field
 * is final, and getRoot yields the top ConstraintLayout to use as a fragment's content view. If
 * any child is missing, binding stops with a NullPointerException that names the missing resource.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.audio.playback.R;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar;

/**
 * Instances come only from bind, because the constructor is private, so every reference here has
 * been checked as non-null before the object exists.
 */
public final class McdpgFragmentAudioPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView controlDurationLeft;

  @NonNull
  public final AppCompatImageButton controlForward;

  @NonNull
  public final AppCompatImageButton controlPlayPause;

  @NonNull
  public final TextView controlPosition;

  @NonNull
  public final AppCompatImageButton controlRewind;

  /**
   * Typed as the project's own seekbar class, so the element with this ID in the layout must be
   * that class or a subclass; a view of any other class fails the typed assignment in bind with a
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final MCDPGSeekbar controlSeekbar;

  @NonNull
  public final TextView controlSpeed;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final FrameLayout liveIndicator;

  @NonNull
  public final TextView liveIndicatorText;

  @NonNull
  public final AppCompatImageButton minimizeIcon;

  /**
   * A ViewSwitcher shows one of its two children at a time, so only one of the switched panels is
   * visible at once.
   */
  @NonNull
  public final ViewSwitcher playerDescriptionViewSwitcher;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatImageButton shareIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Unlike the other text fields this one is an AppCompatTextView, so the view under this ID in
   * the layout must be at least that type for bind's typed lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton toDescriptionButton;

  @NonNull
  public final AppCompatButton toPlayerButton;

  @NonNull
  public final FrameLayout toPlayerButtonWrapper;

  /**
   * Only stores the references and performs no checks of its own; it relies on bind having already
   * rejected any null view.
   */
  private McdpgFragmentAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView controlDurationLeft,
      @NonNull AppCompatImageButton controlForward, @NonNull AppCompatImageButton controlPlayPause,
      @NonNull TextView controlPosition, @NonNull AppCompatImageButton controlRewind,
      @NonNull MCDPGSeekbar controlSeekbar, @NonNull TextView controlSpeed,
      @NonNull ConstraintLayout controlsContainer, @NonNull TextView description,
      @NonNull TextView descriptionHeader, @NonNull FrameLayout liveIndicator,
      @NonNull TextView liveIndicatorText, @NonNull AppCompatImageButton minimizeIcon,
      @NonNull ViewSwitcher playerDescriptionViewSwitcher, @NonNull ProgressBar progress,
      @NonNull FrameLayout progressContainer, @NonNull AppCompatImageButton shareIcon,
      @NonNull TextView subtitle, @NonNull FrameLayout thumbnailContainer,
      @NonNull ImageView thumbnailImage, @NonNull AppCompatTextView title,
      @NonNull AppCompatButton toDescriptionButton, @NonNull AppCompatButton toPlayerButton,
      @NonNull FrameLayout toPlayerButtonWrapper) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.controlDurationLeft = controlDurationLeft;
    this.controlForward = controlForward;
    this.controlPlayPause = controlPlayPause;
    this.controlPosition = controlPosition;
    this.controlRewind = controlRewind;
    this.controlSeekbar = controlSeekbar;
    this.controlSpeed = controlSpeed;
    this.controlsContainer = controlsContainer;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorText = liveIndicatorText;
    this.minimizeIcon = minimizeIcon;
    this.playerDescriptionViewSwitcher = playerDescriptionViewSwitcher;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.shareIcon = shareIcon;
    this.subtitle = subtitle;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailImage = thumbnailImage;
    this.title = title;
    this.toDescriptionButton = toDescriptionButton;
    this.toPlayerButton = toPlayerButton;
    this.toPlayerButtonWrapper = toPlayerButtonWrapper;
  }

  /**
   * Returns the same root instance on every call, which is the view a fragment should return as
   * its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element have no parent to resolve
   * against, so the root view gets no layout params from the XML until something adds it to a
   * container.
   */
  @NonNull
  public static McdpgFragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgFragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent only supplies layout params, and attaching is done separately so the
    // bound root stays the inflated view.
    View root = inflater.inflate(R.layout.mcdpg_fragment_audio_player, parent, false);
    // When attachToParent is true the parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view fails the same way in
    // both cases.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every required ID below it. A root of
   * another type is only rejected by the cast at the end, after all the children have been found.
   */
  @NonNull
  public static McdpgFragmentAudioPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error path.
    // The lookup order decides which ID is reported when several are missing: if both description
    // and title are absent, description is reported because it is searched first.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID of the view that
      // was not found.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.control_duration_left;
      TextView controlDurationLeft = ViewBindings.findChildViewById(rootView, id);
      if (controlDurationLeft == null) {
        break missingId;
      }

      id = R.id.control_forward;
      AppCompatImageButton controlForward = ViewBindings.findChildViewById(rootView, id);
      if (controlForward == null) {
        break missingId;
      }

      id = R.id.control_play_pause;
      AppCompatImageButton controlPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayPause == null) {
        break missingId;
      }

      id = R.id.control_position;
      TextView controlPosition = ViewBindings.findChildViewById(rootView, id);
      if (controlPosition == null) {
        break missingId;
      }

      id = R.id.control_rewind;
      AppCompatImageButton controlRewind = ViewBindings.findChildViewById(rootView, id);
      if (controlRewind == null) {
        break missingId;
      }

      id = R.id.control_seekbar;
      MCDPGSeekbar controlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (controlSeekbar == null) {
        break missingId;
      }

      id = R.id.control_speed;
      TextView controlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (controlSpeed == null) {
        break missingId;
      }

      id = R.id.controls_container;
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_header;
      TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      FrameLayout liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.live_indicator_text;
      TextView liveIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorText == null) {
        break missingId;
      }

      id = R.id.minimize_icon;
      AppCompatImageButton minimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizeIcon == null) {
        break missingId;
      }

      id = R.id.player_description_view_switcher;
      ViewSwitcher playerDescriptionViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (playerDescriptionViewSwitcher == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageButton shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_description_button;
      AppCompatButton toDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (toDescriptionButton == null) {
        break missingId;
      }

      id = R.id.to_player_button;
      AppCompatButton toPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (toPlayerButton == null) {
        break missingId;
      }

      id = R.id.to_player_button_wrapper;
      FrameLayout toPlayerButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toPlayerButtonWrapper == null) {
        break missingId;
      }

      // The root reaches here only after all lookups have succeeded, so the binding never holds a
      // partial set of views.
      return new McdpgFragmentAudioPlayerBinding((ConstraintLayout) rootView, backgroundImage,
          controlDurationLeft, controlForward, controlPlayPause, controlPosition, controlRewind,
          controlSeekbar, controlSpeed, controlsContainer, description, descriptionHeader,
          liveIndicator, liveIndicatorText, minimizeIcon, playerDescriptionViewSwitcher, progress,
          progressContainer, shareIcon, subtitle, thumbnailContainer, thumbnailImage, title,
          toDescriptionButton, toPlayerButton, toPlayerButtonWrapper);
    }
    // The name has the fully qualified package:id/name form, which makes the message point to the
    // exact layout entry; an ID unknown to these resources would throw a resource-not-found
    // exception here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views,
    // and the failure surfaces at inflation time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
