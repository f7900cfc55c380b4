/*
 * Binds the same two-view button structure as the other onboarding implementation, with no
 * variables and no observed fields. The root lands in slot 0 and the continue TextView in slot 1
 * of the mapped array. After construction, the only state is a dirty bit that executeBindings
 * clears.
 */
package nl.pellatix.edition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

public class IncludeOnboardingButtonContainerBindingSw600dpImpl extends IncludeOnboardingButtonContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the array size of 2 passed to mapBindings below. The root FrameLayout
        // fills slot 0.
        sViewsWithIds.put(R.id.onboarding_continue_button, 1);
    }

    public IncludeOnboardingButtonContainerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeOnboardingButtonContainerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is cleared once mapping is done. setRootTag then ties this binding to the
        // root view.
        this.buttonContinue.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so a first rebind is pending and hasPendingBindings returns true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass. There are no bound expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
