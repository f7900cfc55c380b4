/*
 * Binds activity_login_information by mapping its root, the toolbar, the skip text and the
 * included button container into the base class. The included container's binding is nested inside
 * this one: invalidation, pending checks and execution all pass through to it, and it is tracked
 * as local field 0 so that its changes mark this binding dirty. The layout's own dirty work is
 * empty because it declares no variables, so executeBindings only clears the flags and then runs
 * the child.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

/**
 * activity_login_information declares no variables: binding only captures its views and runs the
 * included layout's bindings.
 */
public class ActivityLoginInformationBindingImpl extends ActivityLoginInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the size of the mapped array: root, include, toolbar and skip.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root (slot 0) and its binding lands in slot 1, inflated from
        // the named layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_onboarding_button_container"},
            new int[] {1},
            new int[] {R.layout.include_onboarding_button_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and skip take slots 2 and 3, after the include.
        sViewsWithIds.put(R.id.login_information_toolbar, 2);
        sViewsWithIds.put(R.id.skip_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBinding) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.includeButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is this layout's own invalidation bit, kept apart from 0x1, which
                // records a change in the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass rebinds it too.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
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
                // Local field 0 is the included button binding; any other id is not tracked and
                // returns false.
                return onChangeIncludeButton((nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeButton(nl.pellatix.edition.databinding.IncludeOnboardingButtonContainerBinding IncludeButton, int fieldId) {
        // Only field id 0, which stands for all properties, marks a change; specific property ids
        // return false without dirtying.
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is ORed in, so an earlier invalidation is kept: after construction
                    // the flags are 0x2, and a child change makes them 0x3.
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
        // The flags are cleared first and the child's bindings run after, so a change the child
        // reports in the meantime sets a new bit instead of being wiped.
        executeBindingsOn(includeButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeButton
        flag 1 (0x2L): null
    flag mapping end*/
}
