/*
 * Wraps the overlay host layout in a typed binding whose root FrameLayout also serves as the
 * fragment container. inflate builds the tree from R.layout.mcdpg_overlay_host_fragment and passes
 * it to bind, which does no child lookup and just wraps the root.
 */
package nl.garnolin.mcdpg.amalia.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.garnolin.mcdpg.amalia.overlay.R;

public final class McdpgOverlayHostFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Every call from bind passes the same FrameLayout twice, so fragmentContainer and getRoot
     * refer to one view.
     */
    private McdpgOverlayHostFragmentBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.fragmentContainer = frameLayout2;
    }

    @NonNull
    public static McdpgOverlayHostFragmentBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException naming rootView; a non-null view that is not a
        // FrameLayout fails the cast with ClassCastException.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new McdpgOverlayHostFragmentBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static McdpgOverlayHostFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static McdpgOverlayHostFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is always false here, so the parent only supplies layout params; attaching
        // happens below, and viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.mcdpg_overlay_host_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
