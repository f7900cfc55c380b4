/*
 * Binds the sw600dp variant of activity_onboarding into the same base class as the default layout,
 * with the same slots: root, included button container and intro text. The included binding is
 * nested and observed as local field 0, so its changes mark this binding dirty, and invalidation,
 * pending checks and execution cascade to it. The layout binds no data itself, so a rebind clears
 * the flags and then runs the child.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

/**
 * activity_onboarding-sw600dp declares no variables: binding only captures its views and runs the
 * included layout's bindings.
 */
public class ActivityOnboardingBindingSw600dpImpl extends ActivityOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root, include and intro text, the same as the default layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is declared under the root and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_onboarding_button_container"},
            new int[] {1},
            new int[] {R.layout.include_onboarding_button_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // The intro text id takes slot 2 in this variant as well, so the base fields line up with
        // either layout.
        sViewsWithIds.put(R.id.intro_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOnboardingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed under id 0.
        super(bindingComponent, root, 1
            , (nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the child, which routes the child's rebind
        // requests through here.
        setContainedBinding(this.includeButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this layout's own bit, 0x2, leaving 0x1 for child changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated alongside this binding.
        includeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding stays pending until the child has no pending work either.
        if (includeButton.hasPendingBindings()) {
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
                // Local field 0 is the included button binding; any other id returns false.
                return onChangeIncludeButton((nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeButton(nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBinding IncludeButton, int fieldId) {
        // Only field id 0, which covers all properties, dirties this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is ORed in, so with 0x2 already set a child change leaves 0x3.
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
        // The flags are reset before the child's bindings run, so a change the child reports
        // during that run is not lost.
        executeBindingsOn(includeButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeButton
        flag 1 (0x2L): null
    flag mapping end*/
}
