/*
 * Declares the error screen for a page: a retry button frame, an icon, a title and a message view,
 * plus four bindable values that a subclass writes into those views. The setters are abstract so
 * the subclass can mark its matching dirty bits and request a rebind, while the getters only
 * return the stored fields. Static inflate methods build the layout through the data binding
 * library and return it cast to this type.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

public abstract class FragmentCnvPageErrorBinding extends ViewDataBinding {

    /**
     * Receives the retry click; the subclass reads this field when the click happens.
     */
    @Bindable
    protected nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback mCallbacks;
    @Bindable
    protected String mTitle;
    /**
     * Used as a drawable resource id for the image view; as a primitive it is 0 until a value is
     * set.
     */
    @Bindable
    protected int mIcon;
    @Bindable
    protected String mMessage;

    @NonNull
    public final FrameLayout frameLayoutCnvPageErrorFragmentButton;

    @NonNull
    public final ImageView imageViewCnvPageErrorFragmentImage;

    @NonNull
    public final TextView textViewCnvPageErrorFragmentMessage;

    @NonNull
    public final TextView textViewCnvPageErrorFragmentTitle;

    /**
     * The views arrive already resolved by the subclass from the layout's binding slots.
     */
    protected FragmentCnvPageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayoutCnvPageErrorFragmentButton, ImageView imageViewCnvPageErrorFragmentImage, TextView textViewCnvPageErrorFragmentMessage, TextView textViewCnvPageErrorFragmentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutCnvPageErrorFragmentButton = frameLayoutCnvPageErrorFragmentButton;
        this.imageViewCnvPageErrorFragmentImage = imageViewCnvPageErrorFragmentImage;
        this.textViewCnvPageErrorFragmentMessage = textViewCnvPageErrorFragmentMessage;
        this.textViewCnvPageErrorFragmentTitle = textViewCnvPageErrorFragmentTitle;
    }

    @NonNull
    public static FragmentCnvPageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCnvPageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object _bindingComponent) {
        return ((FragmentCnvPageErrorBinding) inflateInternal(inflater, R.layout.fragment_cnv_page_error, root, attachToRoot, _bindingComponent));
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setCallbacks(@Nullable nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback CnvPageErrorRetryCallback);

    @Nullable
    public nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback getCallbacks() {
        return mCallbacks;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setIcon(int icon);

    /**
     * Returns the stored id without triggering a rebind.
     */
    public int getIcon() {
        return mIcon;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

}
