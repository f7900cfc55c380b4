/*
 * Binds one dossier list row whose root ConstraintLayout holds a container, a divider and an
 * included dossier_button layout exposed as readMoreButtonInclude. The row has no variables of its
 * own, so invalidation, pending checks and bind passes are each forwarded to the included binding.
 * A change reported by that binding marks this row dirty and gets it a rebind.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DossierListItemBindingImpl extends DossierListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the included button binding, 2 the container and 3 the
        // divider; the include sits inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dossier_button"},
            new int[] {1},
            new int[] {nl.pellatix.edition.R.layout.dossier_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.pellatix.edition.R.id.container, 2);
        sViewsWithIds.put(nl.pellatix.edition.R.id.divider, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DossierListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DossierListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local id 0 for watching the included binding, which
        // onFieldChange routes to onChangeReadMoreButtonInclude.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (nl.pellatix.edition.databinding.DossierButtonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its changes reach onFieldChange.
        setContainedBinding(this.readMoreButtonInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the button.
        readMoreButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here, since this row's bind pass is what runs it.
        if (readMoreButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadMoreButtonInclude((nl.pellatix.edition.databinding.DossierButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadMoreButtonInclude(nl.pellatix.edition.databinding.DossierButtonBinding ReadMoreButtonInclude, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a whole-child change; the next bind pass clears it and runs
                    // the child's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(readMoreButtonInclude);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readMoreButtonInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
