/*
 * Binds the outer controls layout, mcdpg_controls_container_amalia, which holds a duration frame
 * and its label, a loader frame with its progress bar, a skin container and a thumbnail image.
 * inflate builds the tree and passes it to bind. bind looks up the six required children in order
 * and either builds an immutable binding or throws, naming the first missing ID. getRoot returns
 * the root ConstraintLayout for placement in a hierarchy.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class McdpgControlsContainerAmaliaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout duration;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final FrameLayout loaderContainer;

    @NonNull
    public final ProgressBar loaderProgressBar;

    @NonNull
    public final ConstraintLayout skinContainer;

    @NonNull
    public final ImageView thumbnail;

    // Private: only bind calls it, after every argument has passed its null check.
    private McdpgControlsContainerAmaliaBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout duration, @NonNull TextView durationLabel,
            @NonNull FrameLayout loaderContainer, @NonNull ProgressBar loaderProgressBar,
            @NonNull ConstraintLayout skinContainer, @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.duration = duration;
        this.durationLabel = durationLabel;
        this.loaderContainer = loaderContainer;
        this.loaderProgressBar = loaderProgressBar;
        this.skinContainer = skinContainer;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static McdpgControlsContainerAmaliaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater only uses parent for layout params. If
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.mcdpg_controls_container_amalia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // The order of checks decides which ID is reported when more than one view is absent. For
    // example, if both loader_container and thumbnail are missing, only loader_container is named.
    @NonNull
    public static McdpgControlsContainerAmaliaBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found.
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it holds the ID that failed
            // and the message can name it.
            id = R.id.duration;
            FrameLayout duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.durationLabel;
            TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
            if (durationLabel == null) {
                break missingId;
            }

            id = R.id.loader_container;
            FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            id = R.id.loader_progress_bar;
            ProgressBar loaderProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgressBar == null) {
                break missingId;
            }

            id = R.id.skin_container;
            ConstraintLayout skinContainer = ViewBindings.findChildViewById(rootView, id);
            if (skinContainer == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after every
            // lookup has succeeded.
            return new McdpgControlsContainerAmaliaBinding((ConstraintLayout) rootView, duration,
                    durationLabel, loaderContainer, loaderProgressBar, skinContainer, thumbnail);
        }
        // Reached only via a break. getResourceName expands the failing int ID into its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
