/*
 * Holds typed references to the two views of the navigation layout, a RecyclerView for pages and a
 * ComposeView toolbar. Its static inflate methods build the layout through the data binding
 * library and return the result cast to this type.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.pellatix.edition.R;

public abstract class FragmentCnvNavigationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewCnvNavigationItemPages;

    @NonNull
    public final ComposeView toolbarCnvNavigationFragmentToolbar;

    /**
     * Receives views already located by a subclass; the local field count is passed on to
     * ViewDataBinding unchanged.
     */
    protected FragmentCnvNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewCnvNavigationItemPages, ComposeView toolbarCnvNavigationFragmentToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewCnvNavigationItemPages = recyclerViewCnvNavigationItemPages;
        this.toolbarCnvNavigationFragmentToolbar = toolbarCnvNavigationFragmentToolbar;
    }

    @NonNull
    public static FragmentCnvNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCnvNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object _bindingComponent) {
        // The cast holds because inflateInternal creates the binding class registered for this
        // layout resource.
        return ((FragmentCnvNavigationBinding) inflateInternal(inflater, R.layout.fragment_cnv_navigation, root, attachToRoot, _bindingComponent));
    }
}
