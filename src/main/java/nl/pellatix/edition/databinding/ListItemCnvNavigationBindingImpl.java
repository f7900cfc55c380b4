/*
 * Fills the navigation thumbnail binding. Setting the page number marks a bit that leads the next
 * executeBindings to show it as text. The thumbnail image's click listener is attached on the
 * first full pass and, on each click, calls the current callback with the current page number.
 * Nothing is observed, so only the two setters and invalidateAll trigger work.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.pellatix.edition.R;

public class ListItemCnvNavigationBindingImpl extends ListItemCnvNavigationBinding implements nl.pellatix.edition.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_selected goes to slot 3 and darkmode_overlay to slot 4, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.view_selected, 3);
        sViewsWithIds.put(R.id.darkmode_overlay, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;

    public ListItemCnvNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A bindings array of 5 slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCnvNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed objects, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.imageViewListItemCnvNavigationImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new nl.pellatix.edition.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, the full flag, so the first pass attaches the click listener and writes the
        // page text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the callback and id 21 the page number, and any other id returns false. A null
        // for id 21 fails when unboxed to int.
        if (3 == variableId) {
            setCallback((nl.pellatix.edition.ui.cnv.CnvNavigationItemCallback) variable);
        }
        else if (21 == variableId) {
            setPageNumber((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask that executeBindings tests, so a new callback changes no view. The
     * click handler reads it at click time.
     */
    public void setCallback(@Nullable nl.pellatix.edition.ui.cnv.CnvNavigationItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPageNumber(int PageNumber) {
        this.mPageNumber = PageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageNumber = mPageNumber;
        java.lang.String pageNumberToString = null;

        // Mask 0x6 covers the page number and a full pass; a page number of 7 becomes "7".
        if ((dirtyFlags & 0x6L) != 0) {


                // read Integer.toString(pageNumber)
                pageNumberToString = java.lang.Integer.toString(pageNumber);
        }
        // The listener is attached only on a full pass, so it is set once, not on every page
        // number change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewListItemCnvNavigationImage.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, pageNumberToString);
        }
    }
    /**
     * Reads the callback and the page number when the click happens, so it uses the latest values
     * even before a rebind. The source id is ignored and a null callback drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        nl.pellatix.edition.ui.cnv.CnvNavigationItemCallback callback = mCallback;
        // pageNumber
        int pageNumber = mPageNumber;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onThumbnailItemClicked(pageNumber);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): pageNumber
        flag 2 (0x4L): null
    flag mapping end*/
}
