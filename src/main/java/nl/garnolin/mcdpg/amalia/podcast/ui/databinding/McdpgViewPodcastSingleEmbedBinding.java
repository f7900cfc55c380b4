/*
 * Binds the single-episode embed layout, rooted in a CardView, to typed references for twenty
 * child views. These include playback controls, live, premium and bookmark indicators, and a
 * loading overlay. inflate creates the layout and delegates to bind, while bind can also wrap a
 * root inflated elsewhere. bind resolves each required child by id and constructs the binding only
 * if none is missing, throwing otherwise. Every field of a constructed binding therefore points at
 * a real view.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar;
import nl.garnolin.mcdpg.amalia.podcast.ui.R;

/**
 * As a ViewBinding, the class exposes its root through getRoot to code that handles bindings
 * generically.
 */
public final class McdpgViewPodcastSingleEmbedBinding implements ViewBinding {
  /**
   * Held privately and typed as CardView because bind casts whatever root it is given to that
   * class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All public views below are final and assigned once from lookups bind has already checked for
   * null.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bookmarkSeparator;

  @NonNull
  public final TextView bookmarkStatus;

  @NonNull
  public final LinearLayoutCompat bottomInfoBar;

  @NonNull
  public final MorphingButton controlPlayPause;

  @NonNull
  public final TextView controlPositionDuration;

  @NonNull
  public final MCDPGSeekbar controlSeekbar;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final FrameLayout liveIndicator;

  @NonNull
  public final TextView liveIndicatorText;

  @NonNull
  public final FrameLayout loadingForeground;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout playPauseIconContainer;

  @NonNull
  public final ImageView premiumIndicator;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only once all twenty lookups have succeeded, which is why every
   * parameter can be marked NonNull.
   */
  private McdpgViewPodcastSingleEmbedBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView bookmarkSeparator,
      @NonNull TextView bookmarkStatus, @NonNull LinearLayoutCompat bottomInfoBar,
      @NonNull MorphingButton controlPlayPause, @NonNull TextView controlPositionDuration,
      @NonNull MCDPGSeekbar controlSeekbar, @NonNull ConstraintLayout controlsContainer,
      @NonNull FrameLayout liveIndicator, @NonNull TextView liveIndicatorText,
      @NonNull FrameLayout loadingForeground,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ImageView pauseIcon,
      @NonNull ImageView playIcon, @NonNull FrameLayout playPauseIconContainer,
      @NonNull ImageView premiumIndicator, @NonNull ImageView stopIcon, @NonNull TextView subtitle,
      @NonNull ImageView thumbnailImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bookmarkSeparator = bookmarkSeparator;
    this.bookmarkStatus = bookmarkStatus;
    this.bottomInfoBar = bottomInfoBar;
    this.controlPlayPause = controlPlayPause;
    this.controlPositionDuration = controlPositionDuration;
    this.controlSeekbar = controlSeekbar;
    this.controlsContainer = controlsContainer;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorText = liveIndicatorText;
    this.loadingForeground = loadingForeground;
    this.loadingIndicator = loadingIndicator;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.playPauseIconContainer = playPauseIconContainer;
    this.premiumIndicator = premiumIndicator;
    this.stopIcon = stopIcon;
    this.subtitle = subtitle;
    this.thumbnailImage = thumbnailImage;
    this.title = title;
  }

  /**
   * Returns exactly the card passed to bind; it is the ancestor under which every field's view was
   * found.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent is accepted only when attachToParent is false, because attaching calls addView
   * on it.
   */
  @NonNull
  public static McdpgViewPodcastSingleEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets layout params suited to that parent,
    // but attaching is left to the step below.
    View root = inflater.inflate(R.layout.mcdpg_view_podcast_single_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching precedes the lookups, a missing child makes bind throw after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView holding all twenty children; a root of another class passes every
   * lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static McdpgViewPodcastSingleEmbedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only the first missing id in this fixed order is reported. For example, with both
    // live_indicator and title absent, the message names live_indicator.
    missingId: {
      id = R.id.background_image;
      // A null result means no view under rootView carries the id. A view of the wrong class is
      // cast on assignment and throws ClassCastException at this point instead.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bookmark_separator;
      TextView bookmarkSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSeparator == null) {
        break missingId;
      }

      id = R.id.bookmark_status;
      TextView bookmarkStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkStatus == null) {
        break missingId;
      }

      id = R.id.bottom_info_bar;
      LinearLayoutCompat bottomInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoBar == null) {
        break missingId;
      }

      id = R.id.control_play_pause;
      MorphingButton controlPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayPause == null) {
        break missingId;
      }

      id = R.id.control_position_duration;
      TextView controlPositionDuration = ViewBindings.findChildViewById(rootView, id);
      if (controlPositionDuration == null) {
        break missingId;
      }

      id = R.id.control_seekbar;
      MCDPGSeekbar controlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (controlSeekbar == null) {
        break missingId;
      }

      id = R.id.controls_container;
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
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

      id = R.id.loading_foreground;
      FrameLayout loadingForeground = ViewBindings.findChildViewById(rootView, id);
      if (loadingForeground == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_pause_icon_container;
      FrameLayout playPauseIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIconContainer == null) {
        break missingId;
      }

      id = R.id.premium_indicator;
      ImageView premiumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (premiumIndicator == null) {
        break missingId;
      }

      id = R.id.stop_icon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the arguments follow the
      // constructor's parameter order.
      return new McdpgViewPodcastSingleEmbedBinding((CardView) rootView, backgroundImage,
          bookmarkSeparator, bookmarkStatus, bottomInfoBar, controlPlayPause,
          controlPositionDuration, controlSeekbar, controlsContainer, liveIndicator,
          liveIndicatorText, loadingForeground, loadingIndicator, pauseIcon, playIcon,
          playPauseIconContainer, premiumIndicator, stopIcon, subtitle, thumbnailImage, title);
    }
    // id holds the value set right before the lookup that came back null, so its resource name
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException with the resource name appended to the
    // message, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
