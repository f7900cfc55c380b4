/*
 * Binds the error layout mcdpg_error_view and exposes its two text views, the message and the
 * reference, as non-null fields. inflate builds the tree and passes it to bind. bind looks up both
 * views in order, throws naming the first one missing, and otherwise returns an immutable binding
 * whose getRoot is the root ConstraintLayout.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class McdpgErrorViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorRef;

    // Private, so both text views are known to be non-null whenever an instance exists.
    private McdpgErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessage,
            @NonNull TextView errorRef) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.errorRef = errorRef;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static McdpgErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mcdpg_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McdpgErrorViewBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found.
        int id;
        missingId: {
            // error_message is checked first. If both views are absent, only error_message is
            // named in the exception.
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.error_ref;
            TextView errorRef = ViewBindings.findChildViewById(rootView, id);
            if (errorRef == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new McdpgErrorViewBinding((ConstraintLayout) rootView, errorMessage, errorRef);
        }
        // id holds whichever of the two lookups failed. getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
