/*
 * Drives the custom header by passing four values to two nested top-navigation bindings and
 * choosing which of the two is visible. Each setter stores its value, sets a dirty bit under the
 * object lock, notifies observers and requests a rebind. executeBindings then snapshots the bits,
 * pushes only the changed values to both children and runs their pending bindings. Because the
 * nested bindings are contained in this one, invalidation and pending-state checks extend into
 * them.
 */
package nl.pellatix.edition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;
import nl.pellatix.edition.ui.tabletedition.EditionBindingModel;
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks;

public class IncludeTopNavigationCustomHeaderBindingImpl extends IncludeTopNavigationCustomHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root FrameLayout at 0, and the two included layouts at 1 and 2, both
        // declared under the root's index 0. mapBindings creates their bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation_large", "include_top_navigation_regular"},
            new int[] {1, 2},
            new int[] {R.layout.include_top_navigation_large,
                R.layout.include_top_navigation_regular});
        // No view needs an id-based lookup; only the includes are mapped.
        sViewsWithIds = null;
    }

    public IncludeTopNavigationCustomHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeTopNavigationCustomHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for the model and 1 and 2 for the nested bindings, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[0]
            , (nl.pellatix.edition.databinding.IncludeTopNavigationLargeBinding) bindings[1]
            , (nl.pellatix.edition.databinding.IncludeTopNavigationRegularBinding) bindings[2]
            );
        this.custumHeaderContainer.setTag(null);
        // Links each nested binding to this one, so a child's rebind request goes through this
        // binding rather than being scheduled separately.
        setContainedBinding(this.includeTopNavigationLarge);
        setContainedBinding(this.includeTopNavigationRegular);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so a full invalidation
                // refreshes all four outputs in one pass.
                mDirtyFlags = 0x80L;
        }
        includeTopNavigationLarge.invalidateAll();
        includeTopNavigationRegular.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because executeBindings runs the children's
        // bindings too.
        if (includeTopNavigationLarge.hasPendingBindings()) {
            return true;
        }
        if (includeTopNavigationRegular.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 19 model, 20 pageInfo, 4 callbacks, 24 reactNativeBalconyTeaserVisible
        if (19 == variableId) {
            setModel((EditionBindingModel) variable);
        }
        else if (20 == variableId) {
            setPageInfo((EditionBindingModel.PageProperties) variable);
        }
        else if (4 == variableId) {
            setCallbacks((EditionCallbacks) variable);
        }
        else if (24 == variableId) {
            // The value is unboxed, so passing null for this id throws NullPointerException.
            setReactNativeBalconyTeaserVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EditionBindingModel Model) {
        // Moves the change listener from any previous model to this one under local field 0.
        // Passing null only removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPageInfo(@Nullable EditionBindingModel.PageProperties PageInfo) {
        this.mPageInfo = PageInfo;
        synchronized(this) {
            // 0x10 is combined with 0x80 into the 0x90 mask, so visibility is recomputed only on a
            // page-info change or a full invalidation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(@Nullable EditionCallbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // Tested together with 0x80 as mask 0xa0 in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setReactNativeBalconyTeaserVisible(boolean ReactNativeBalconyTeaserVisible) {
        this.mReactNativeBalconyTeaserVisible = ReactNativeBalconyTeaserVisible;
        synchronized(this) {
            // Tested together with 0x80 as mask 0xc0 in executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((nl.pellatix.edition.ui.tabletedition.EditionBindingModel) object, fieldId);
            case 1 :
                return onChangeIncludeTopNavigationRegular((nl.pellatix.edition.databinding.IncludeTopNavigationRegularBinding) object, fieldId);
            case 2 :
                return onChangeIncludeTopNavigationLarge((nl.pellatix.edition.databinding.IncludeTopNavigationLargeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(nl.pellatix.edition.ui.tabletedition.EditionBindingModel Model, int fieldId) {
        // Only a whole-object notification (field id 0) marks the model dirty. Notifications for
        // single properties return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is the regular include. Its bit 0x2 leaves the binding pending, and the next
     * pass reaches both children through executeBindingsOn.
     */
    private boolean onChangeIncludeTopNavigationRegular(nl.pellatix.edition.databinding.IncludeTopNavigationRegularBinding IncludeTopNavigationRegular, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTopNavigationLarge(nl.pellatix.edition.databinding.IncludeTopNavigationLargeBinding IncludeTopNavigationLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass sets fresh bits
        // and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every step of this pass uses the same values.
        nl.pellatix.edition.ui.tabletedition.EditionBindingModel model = mModel;
        nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties pageInfo = mPageInfo;
        nl.pellatix.edition.ui.tabletedition.EditionCallbacks callbacks = mCallbacks;
        boolean reactNativeBalconyTeaserVisible = mReactNativeBalconyTeaserVisible;

        boolean pageInfoSectionLarge = false;
        int ioGoneDataBindingValueVar0 = 0;
        int ioGoneDataBindingValueVar1 = 0;
        // Runs on a page-info change (0x10) or a full invalidation (0x80). Example: if
        // getSectionLarge() returns true, the large root becomes VISIBLE and the regular root
        // GONE; false swaps them, so exactly one of the two is shown.
        if ((dirtyFlags & 0x90L) != 0) {

                // A null pageInfo leaves sectionLarge false, so the regular navigation is shown
                // and the large one is hidden.
                if (pageInfo != null) {
                    // read pageInfo.sectionLarge
                    pageInfoSectionLarge = pageInfo.getSectionLarge();
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(pageInfoSectionLarge) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read pageInfo.sectionLarge ? View.VISIBLE : View.GONE
                ioGoneDataBindingValueVar0 = (pageInfoSectionLarge) ? View.VISIBLE : View.GONE;
                // read !pageInfo.sectionLarge ? View.VISIBLE : View.GONE
                ioGoneDataBindingValueVar1 = (!pageInfoSectionLarge) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Visibility is set on each include's root view, and both children receive the same
            // page info, including the hidden one.
            this.includeTopNavigationLarge.getRoot().setVisibility(ioGoneDataBindingValueVar0);
            this.includeTopNavigationLarge.setPageInfo(pageInfo);
            this.includeTopNavigationRegular.getRoot().setVisibility(ioGoneDataBindingValueVar1);
            this.includeTopNavigationRegular.setPageInfo(pageInfo);
        }
        // 0xa0 is the callbacks bit 0x20 plus 0x80; both children get the same callbacks object.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.includeTopNavigationLarge.setCallbacks(callbacks);
            this.includeTopNavigationRegular.setCallbacks(callbacks);
        }
        // 0x81 is the model bit 0x1 plus 0x80.
        if ((dirtyFlags & 0x81L) != 0) {

            this.includeTopNavigationLarge.setModel(model);
            this.includeTopNavigationRegular.setModel(model);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.includeTopNavigationLarge.setReactNativeBalconyTeaserVisible(reactNativeBalconyTeaserVisible);
            this.includeTopNavigationRegular.setReactNativeBalconyTeaserVisible(reactNativeBalconyTeaserVisible);
        }
        // Runs the children's pending bindings after the values above have been handed to them, so
        // both render in this same pass.
        executeBindingsOn(includeTopNavigationLarge);
        executeBindingsOn(includeTopNavigationRegular);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: include_top_navigation_regular
        0x4L: include_top_navigation_large
        0x10L: pageInfo
        0x20L: callbacks
        0x40L: reactNativeBalconyTeaserVisible
        0x80L: null
        0x100L, 0x400L: pageInfo.sectionLarge is false
        0x200L, 0x800L: pageInfo.sectionLarge is true
    flag mapping end*/
}
