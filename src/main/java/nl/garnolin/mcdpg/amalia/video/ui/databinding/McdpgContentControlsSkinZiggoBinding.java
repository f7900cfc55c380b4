/*
 * Holds typed references to the child views of the controls-skin layout: the play/pause, replay,
 * rewind, mute, fullscreen, seekbar and progress views. Callers can then use them without repeated
 * lookups. inflate builds the view tree from the mcdpg_content_controls_skin_ziggo layout and
 * passes its root to bind. bind finds each of the seventeen required descendants in a fixed order
 * and then calls the private constructor. If any child is absent, bind throws instead of returning
 * a partly filled object. Once built, every field is final, and getRoot returns the root
 * ConstraintLayout so the caller can place it in a hierarchy.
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

import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar;
import nl.garnolin.mcdpg.amalia.video.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class McdpgContentControlsSkinZiggoBinding implements ViewBinding {
    // Root of the bound layout, kept private and reachable only through getRoot. It must be a
    // ConstraintLayout because bind casts the view it receives to that type.
    @NonNull
    private final ConstraintLayout rootView;

    // Every public field is assigned once, in the constructor, from a lookup that bind has already
    // checked for null. No field is ever null on a constructed instance.
    @NonNull
    public final FrameLayout bigPlayButton;

    @NonNull
    public final ConstraintLayout controlsContainer;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final View hotspot;

    @NonNull
    public final FrameLayout playPause;

    @NonNull
    public final ImageView playPauseIcon;

    @NonNull
    public final TextView progress;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final TextView progressionSeperator;

    @NonNull
    public final FrameLayout replay;

    @NonNull
    public final FrameLayout replayContainer;

    @NonNull
    public final View replayShader;

    @NonNull
    public final ImageView rewind;

    @NonNull
    public final MCDPGSeekbar seekbar;

    @NonNull
    public final View shader;

    @NonNull
    public final ImageView toggleMute;

    // Private so that instances come only from bind. That is what guarantees each argument was
    // found in the tree and passed its null check.
    private McdpgContentControlsSkinZiggoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bigPlayButton, @NonNull ConstraintLayout controlsContainer,
            @NonNull TextView duration, @NonNull ImageView fullscreen, @NonNull View hotspot,
            @NonNull FrameLayout playPause, @NonNull ImageView playPauseIcon, @NonNull TextView progress,
            @NonNull LinearLayout progressContainer, @NonNull TextView progressionSeperator,
            @NonNull FrameLayout replay, @NonNull FrameLayout replayContainer, @NonNull View replayShader,
            @NonNull ImageView rewind, @NonNull MCDPGSeekbar seekbar, @NonNull View shader,
            @NonNull ImageView toggleMute) {
        this.rootView = rootView;
        this.bigPlayButton = bigPlayButton;
        this.controlsContainer = controlsContainer;
        this.duration = duration;
        this.fullscreen = fullscreen;
        this.hotspot = hotspot;
        this.playPause = playPause;
        this.playPauseIcon = playPauseIcon;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.progressionSeperator = progressionSeperator;
        this.replay = replay;
        this.replayContainer = replayContainer;
        this.replayShader = replayShader;
        this.rewind = rewind;
        this.seekbar = seekbar;
        this.shader = shader;
        this.toggleMute = toggleMute;
    }

    // Returns the same root object that bind received. It is not a copy, so adding it to a parent
    // or changing it affects the views that the public fields point into.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // With attachToParent false, the root is returned unattached and the caller must add getRoot
    // to a hierarchy itself. With true, parent must be non-null, because it is used directly in
    // addView.
    @NonNull
    public static McdpgContentControlsSkinZiggoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false while still passing parent. The inflater then
        // uses parent only to create fitting layout params for the new root, and attaching happens
        // on the next lines.
        View root = inflater.inflate(R.layout.mcdpg_content_controls_skin_ziggo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Fails fast: lookups run in the order written and stop at the first missing view, so a later
    // absent view is not reported until the earlier ones exist.
    @NonNull
    public static McdpgContentControlsSkinZiggoBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found.
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it still holds the ID of
            // the view that was not found. For example, if bigPlayButton and controlsContainer are
            // found but duration is not, id is left at R.id.duration.
            id = R.id.big_play_button;
            FrameLayout bigPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (bigPlayButton == null) {
                break missingId;
            }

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
            View hotspot = ViewBindings.findChildViewById(rootView, id);
            if (hotspot == null) {
                break missingId;
            }

            id = R.id.play_pause;
            FrameLayout playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.play_pause_icon;
            ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (playPauseIcon == null) {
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
            FrameLayout replay = ViewBindings.findChildViewById(rootView, id);
            if (replay == null) {
                break missingId;
            }

            id = R.id.replay_container;
            FrameLayout replayContainer = ViewBindings.findChildViewById(rootView, id);
            if (replayContainer == null) {
                break missingId;
            }

            id = R.id.replay_shader;
            View replayShader = ViewBindings.findChildViewById(rootView, id);
            if (replayShader == null) {
                break missingId;
            }

            id = R.id.rewind;
            ImageView rewind = ViewBindings.findChildViewById(rootView, id);
            if (rewind == null) {
                break missingId;
            }

            id = R.id.seekbar;
            MCDPGSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.shader;
            View shader = ViewBindings.findChildViewById(rootView, id);
            if (shader == null) {
                break missingId;
            }

            id = R.id.toggle_mute;
            ImageView toggleMute = ViewBindings.findChildViewById(rootView, id);
            if (toggleMute == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // even when every child lookup succeeded.
            return new McdpgContentControlsSkinZiggoBinding((ConstraintLayout) rootView, bigPlayButton,
                    controlsContainer, duration, fullscreen, hotspot, playPause, playPauseIcon, progress,
                    progressContainer, progressionSeperator, replay, replayContainer, replayShader, rewind,
                    seekbar, shader, toggleMute);
        }
        // Reached only by a break, with id naming the first missing view. getResourceName turns
        // that int into its full package:type/entry form, so the exception text names the view
        // rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
