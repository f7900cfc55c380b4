/*
 * Binds the preview layout mcdpg_controls_preview_amalia, whose only required child is a thumbnail
 * image. inflate builds the tree and passes it to bind, which finds the thumbnail or throws.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class McdpgControlsPreviewAmaliaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    private McdpgControlsPreviewAmaliaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static McdpgControlsPreviewAmaliaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mcdpg_controls_preview_amalia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McdpgControlsPreviewAmaliaBinding bind(@NonNull View rootView) {
        // With a single lookup there is nothing to fall through to, so the check and the throw sit
        // inline instead of using a labeled block.
        int id = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the inflated root to be a ConstraintLayout.
        return new McdpgControlsPreviewAmaliaBinding((ConstraintLayout) rootView, thumbnail);
    }
}
