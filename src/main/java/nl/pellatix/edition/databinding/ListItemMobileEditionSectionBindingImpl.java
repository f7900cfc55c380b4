/*
 * Fills a section row's title. The section's title, with each " &" turned into a line break before
 * the "&", becomes the text, and sectioncolor sets its text colour. Each setter marks its own bit
 * so the next executeBindings updates only that property, and invalidateAll marks a bit that
 * updates both.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.pellatix.edition.R;

public class ListItemMobileEditionSectionBindingImpl extends ListItemMobileEditionSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The teaser recycler is placed in slot 2 only so the superclass can expose it; no binding
        // step here touches it.
        sViewsWithIds.put(R.id.teaser_recycler, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMobileEditionSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A bindings array of 3 slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMobileEditionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks that executeBindings tests, 0x5 and 0x6, so this rebinds
                // text and colour.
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
        // Id 28 is the section and id 29 the colour, and any other id returns false. A null for id
        // 29 fails when unboxed to int.
        if (28 == variableId) {
            setSection((nl.pellatix.data.datamodel.eom.MobileEditionSection) variable);
        }
        else if (29 == variableId) {
            setSectioncolor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(@Nullable nl.pellatix.data.datamodel.eom.MobileEditionSection Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setSectioncolor(int Sectioncolor) {
        this.mSectioncolor = Sectioncolor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist, so this always returns false.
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
        nl.pellatix.data.datamodel.eom.MobileEditionSection section = mSection;
        int sectioncolor = mSectioncolor;
        java.lang.String sectionTitle = null;
        java.lang.String sectionTitleReplaceAmpStringStringString = null;

        // Mask 0x5 covers the section and a full pass. A title of "News & Sport" becomes "News"
        // and "& Sport" on two lines. A null section or title leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (section != null) {
                // read section.title
                sectionTitle = section.getTitle();
            }


                // read section.title.replace(" &", "\n&")
                sectionTitleReplaceAmpStringStringString = (sectionTitle) != null ? sectionTitle.replace(" &", "\n&") : null;
        }
        // Mask 0x6 covers the colour and a full pass. The colour int is applied as it is, and
        // before it is ever set it is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.sectionTitle.setTextColor(sectioncolor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.sectionTitle, sectionTitleReplaceAmpStringStringString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): sectioncolor
        flag 2 (0x4L): null
    flag mapping end*/
}
