/*
 * Wraps the idle layout mcdpg_idle_view, which has no looked-up children. The binding only holds
 * the root FrameLayout, which getRoot returns after inflate or bind.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.garnolin.mcdpg.amalia.video.ui.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class McdpgIdleViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private McdpgIdleViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static McdpgIdleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mcdpg_idle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McdpgIdleViewBinding bind(@NonNull View rootView) {
        // Checks the parameter explicitly because there are no child lookups that would otherwise
        // touch rootView. A null argument fails here with the message rootView instead of passing
        // through the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
        return new McdpgIdleViewBinding((FrameLayout) rootView);
    }
}
