/*
 * Turns a view's detach-from-window event into a call on one shared Listener, adding the source id
 * fixed at construction so the receiver can tell which source fired.
 */
package nl.pellatix.edition.generated.callback;

import android.view.View;

public final class OnViewDetachedFromWindow implements androidx.databinding.adapters.ViewBindingAdapter.OnViewDetachedFromWindow {
    final Listener mListener;
    final int mSourceId;

    public OnViewDetachedFromWindow(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The listener is never null-checked, so constructing this with a null Listener fails only
        // when a detach happens.
        mListener._internalCallbackOnViewDetachedFromWindow(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnViewDetachedFromWindow(int sourceId, android.view.View callbackArg_0);
    }
}
