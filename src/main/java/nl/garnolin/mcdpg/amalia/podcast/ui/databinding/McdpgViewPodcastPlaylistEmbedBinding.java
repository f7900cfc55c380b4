/*
 * Binds the playlist embed layout, whose root is a CardView, to typed references for sixteen child
 * views, among them a custom seekbar, a morphing play/pause/retry button and a playlist recycler
 * view. Callers either go through inflate, which creates the layout and hands its root to bind, or
 * pass an already inflated root straight to bind. bind looks up every required child by id and
 * builds the binding only when all are found; otherwise it throws. As a result, a binding that
 * exists never holds a missing view.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar;
import nl.garnolin.mcdpg.amalia.podcast.ui.R;
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.PodcastPlaylistRecyclerView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class McdpgViewPodcastPlaylistEmbedBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as CardView because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view is final and comes from a lookup in bind that was checked for null, so
   * callers may use it without a null check.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View backgroundImageShade;

  @NonNull
  public final MorphingButton controlPlayPauseRetry;

  @NonNull
  public final TextView controlPositionDuration;

  @NonNull
  public final MCDPGSeekbar controlSeekbar;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PodcastPlaylistRecyclerView playlistRecyclerView;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been found under the root.
   */
  private McdpgViewPodcastPlaylistEmbedBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull View backgroundImageShade,
      @NonNull MorphingButton controlPlayPauseRetry,
      @NonNull TextView controlPositionDuration, @NonNull MCDPGSeekbar controlSeekbar,
      @NonNull ConstraintLayout controlsContainer, @NonNull ConstraintLayout infoContainer,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ImageView overflow,
      @NonNull ImageView pauseIcon, @NonNull ImageView playIcon,
      @NonNull PodcastPlaylistRecyclerView playlistRecyclerView, @NonNull ImageView retryIcon,
      @NonNull TextView subtitleText, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundImageShade = backgroundImageShade;
    this.controlPlayPauseRetry = controlPlayPauseRetry;
    this.controlPositionDuration = controlPositionDuration;
    this.controlSeekbar = controlSeekbar;
    this.controlsContainer = controlsContainer;
    this.infoContainer = infoContainer;
    this.loadingIndicator = loadingIndicator;
    this.overflow = overflow;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.playlistRecyclerView = playlistRecyclerView;
    this.retryIcon = retryIcon;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  /**
   * Hands back the same card object bind received, so views reached from it are the ones the
   * fields point to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static McdpgViewPodcastPlaylistEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent without adding it yet. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.mcdpg_view_podcast_playlist_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Besides needing all sixteen children, rootView must be a CardView, or the cast in the final
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static McdpgViewPodcastPlaylistEmbedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups happen in the fixed order written here. If both background_image and title_text were
    // missing, only background_image would be reported.
    missingId: {
      id = R.id.background_image;
      // findChildViewById returns null when nothing under rootView has the id. Its generic result
      // is cast on assignment, so a view of another class fails here with ClassCastException
      // instead.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_shade;
      View backgroundImageShade = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageShade == null) {
        break missingId;
      }

      id = R.id.control_play_pause_retry;
      MorphingButton controlPlayPauseRetry = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayPauseRetry == null) {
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

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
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

      id = R.id.playlist_recycler_view;
      PodcastPlaylistRecyclerView playlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecyclerView == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view.
      return new McdpgViewPodcastPlaylistEmbedBinding((CardView) rootView, backgroundImage,
          backgroundImageShade, controlPlayPauseRetry, controlPositionDuration, controlSeekbar,
          controlsContainer, infoContainer, loadingIndicator, overflow, pauseIcon, playIcon,
          playlistRecyclerView, retryIcon, subtitleText, thumbnailImage, titleText);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name
    // reported is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child surfaces as NullPointerException carrying the resource name, rather
    // than as a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
