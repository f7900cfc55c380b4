/*
 * Binds the container layout that combines the player's sub-views: the video view, ad container,
 * controls, idle, error, recommendations, clickout and subtitle views. Callers receive them as
 * typed, non-null fields. inflate builds the mcdpg_controlled_videoview_container layout and
 * passes its root to bind. bind looks up eight children in order and throws on the first one
 * missing. Unlike the other fields, constraintContainer is not looked up at all: it is the root
 * view itself, so getRoot and constraintContainer return the same object.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;
import nl.garnolin.mcdpg.amalia.video.ui.view.clickout.ClickoutView;
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.ControlsContainer;
import nl.garnolin.mcdpg.amalia.video.ui.view.error.ErrorView;
import nl.garnolin.mcdpg.amalia.video.ui.view.idle.IdleView;
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationsView;
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class McdpgControlledVideoviewContainerBinding implements ViewBinding {
    // The same object as constraintContainer, because bind passes the root for both constructor
    // arguments.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adVideoViewContainer;

    @NonNull
    public final ClickoutView clickout;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final ControlsContainer controls;

    @NonNull
    public final IdleView idleView;

    @NonNull
    public final ErrorView mcdpgErrorView;

    @NonNull
    public final RecommendationsView recos;

    @NonNull
    public final SubtitleView subtitles;

    @NonNull
    public final VideoView videoview;

    // Private, so every instance comes from bind with all eight looked-up views already known to
    // be non-null.
    private McdpgControlledVideoviewContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adVideoViewContainer, @NonNull ClickoutView clickout,
            @NonNull ConstraintLayout constraintContainer, @NonNull ControlsContainer controls,
            @NonNull IdleView idleView, @NonNull ErrorView mcdpgErrorView,
            @NonNull RecommendationsView recos, @NonNull SubtitleView subtitles,
            @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.adVideoViewContainer = adVideoViewContainer;
        this.clickout = clickout;
        this.constraintContainer = constraintContainer;
        this.controls = controls;
        this.idleView = idleView;
        this.mcdpgErrorView = mcdpgErrorView;
        this.recos = recos;
        this.subtitles = subtitles;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // If attachToParent is true, parent must be non-null, since addView is called on it. If false,
    // the caller is responsible for attaching getRoot.
    @NonNull
    public static McdpgControlledVideoviewContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view. The explicit addView below then does the attaching when
        // asked.
        View root = inflater.inflate(R.layout.mcdpg_controlled_videoview_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Checks children in a fixed order and stops at the first absent one, so only that view's ID
    // appears in the exception.
    @NonNull
    public static McdpgControlledVideoviewContainerBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found.
        int id;
        missingId: {
            id = R.id.ad_video_view_container;
            FrameLayout adVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adVideoViewContainer == null) {
                break missingId;
            }

            id = R.id.clickout;
            ClickoutView clickout = ViewBindings.findChildViewById(rootView, id);
            if (clickout == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the given view, never the view itself. The
            // root is therefore reused by a cast, not by a lookup. This also means no id is set
            // here and no failure can arise at this step.
            ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

            id = R.id.controls;
            ControlsContainer controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }

            id = R.id.idle_view;
            IdleView idleView = ViewBindings.findChildViewById(rootView, id);
            if (idleView == null) {
                break missingId;
            }

            id = R.id.mcdpg_error_view;
            ErrorView mcdpgErrorView = ViewBindings.findChildViewById(rootView, id);
            if (mcdpgErrorView == null) {
                break missingId;
            }

            id = R.id.recos;
            RecommendationsView recos = ViewBindings.findChildViewById(rootView, id);
            if (recos == null) {
                break missingId;
            }

            id = R.id.subtitles;
            SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
            if (subtitles == null) {
                break missingId;
            }

            id = R.id.videoview;
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as constraintContainer. Both casts need
            // the inflated root to be a ConstraintLayout, or a ClassCastException follows.
            return new McdpgControlledVideoviewContainerBinding((ConstraintLayout) rootView,
                    adVideoViewContainer, clickout, constraintContainer, controls, idleView,
                    mcdpgErrorView, recos, subtitles, videoview);
        }
        // id still holds the last lookup attempted, which is the one that returned null.
        // getResourceName converts it to its readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
