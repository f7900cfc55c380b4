/*
 * Binds the page error screen: four setters store a callback, title, icon and message, each with
 * its own dirty bit, and executeBindings writes only the views whose bits are set. The bits are
 * 0x1 callbacks, 0x2 title, 0x4 icon, 0x8 message and 0x10 for a full rebind. The button frame
 * gets one click listener, which forwards to _internalCallbackOnClick; that method calls whatever
 * retry callback is set at the moment of the click.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCnvPageErrorBindingImpl extends FragmentCnvPageErrorBinding implements nl.pellatix.edition.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone, so mapBindings finds all five views through their
        // layout tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentCnvPageErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, button frame at 1, image at 2, title at 3 and message at 4,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCnvPageErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.frameLayoutCnvPageErrorFragmentButton.setTag(null);
        this.imageViewCnvPageErrorFragmentImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCnvPageErrorFragmentMessage.setTag(null);
        this.textViewCnvPageErrorFragmentTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new nl.pellatix.edition.generated.callback.OnClickListener(this, 1);
        // Runs after the click listener has been created, so the first full pass can attach it to
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 meets every mask tested in executeBindings (0x18, 0x10, 0x14 and 0x12), so
                // all four views are written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // callbacks
        if (4 == variableId) {
            setCallbacks((nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback) variable);
        }
        // title
        else if (34 == variableId) {
            setTitle((String) variable);
        }
        // icon
        else if (10 == variableId) {
            // The cast unboxes an Integer; a null value throws NullPointerException and a value of
            // another type throws ClassCastException.
            setIcon((int) variable);
        }
        // message
        else if (18 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, so a new callback writes no view; the click
            // handler reads mCallbacks directly each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and zeroes the field in one locked step, so a setter called during
            // this pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int icon = mIcon;
        String message = mMessage;

        if ((dirtyFlags & 0x18L) != 0) {

            // Message changed (0x8) or full rebind (0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvPageErrorFragmentMessage, message);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; because the listener looks up the callback on every
            // click, it never needs to be replaced when the callback changes.
            this.frameLayoutCnvPageErrorFragmentButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Icon changed (0x4) or full rebind; the int is passed to the image view as a resource
            // id.
            this.imageViewCnvPageErrorFragmentImage.setImageResource(icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Title changed (0x2) or full rebind (0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCnvPageErrorFragmentTitle, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        // callbacks
        nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback callbacks = mCallbacks;



        // The field is read once into a local, so the null check and the call use the same object;
        // with no callback set, a click does nothing.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {



            callbacks.onRetryClicked();
        }
    }
}
