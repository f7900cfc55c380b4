/*
 * Holds typed references to three views of the root layout: a plain View named cnvDarkmodeOverlay,
 * a FrameLayout container for page fragments and a loading ProgressBar. It declares no variables,
 * so it only gives access to views. Its static inflate methods build the layout through the data
 * binding library and cast the result to this type.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

public abstract class FragmentCnvRootBinding extends ViewDataBinding {

    @NonNull
    public final View cnvDarkmodeOverlay;

    @NonNull
    public final FrameLayout cnvPageFragmentContainer;

    @NonNull
    public final ProgressBar progressBarCnvRootFragmentLoader;

    /**
     * Receives views already located by a subclass and passes the local field count to
     * ViewDataBinding.
     */
    protected FragmentCnvRootBinding(Object _bindingComponent, View _root, int _localFieldCount, View cnvDarkmodeOverlay, FrameLayout cnvPageFragmentContainer, ProgressBar progressBarCnvRootFragmentLoader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnvDarkmodeOverlay = cnvDarkmodeOverlay;
        this.cnvPageFragmentContainer = cnvPageFragmentContainer;
        this.progressBarCnvRootFragmentLoader = progressBarCnvRootFragmentLoader;
    }

    @NonNull
    public static FragmentCnvRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCnvRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable Object _bindingComponent) {
        // The cast holds because inflateInternal creates the binding class registered for this
        // layout resource.
        return ((FragmentCnvRootBinding) inflateInternal(inflater, R.layout.fragment_cnv_root, root, attachToRoot, _bindingComponent));
    }
}
