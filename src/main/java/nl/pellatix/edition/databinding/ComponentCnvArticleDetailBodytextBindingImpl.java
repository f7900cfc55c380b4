/*
 * Pushes the article element's text and a scaled text size into the layout's single TextView. Each
 * setter stores its value, sets its dirty bit, notifies observers with the variable's id and
 * requests a rebind. executeBindings later takes the bits and re-applies only what they cover.
 * invalidateAll sets bit 2, which both masks include, so the first pass applies text and size
 * together.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.pellatix.edition.R;

/**
 * Binds the element's text and the text size to the root text view. Bit 0 is the element, bit 1
 * the scale factor, bit 2 all.
 */
public class ComponentCnvArticleDetailBodytextBindingImpl extends ComponentCnvArticleDetailBodytextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ComponentCnvArticleDetailBodytextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: with no ids and no includes, mapBindings only returns the root
        // TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComponentCnvArticleDetailBodytextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Drops the tag mapBindings used to find this view; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first rebind sets both text and size even if neither setter is ever called.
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

    /**
     * Returns false for ids other than the two declared ones. A value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 33 are the BR ids of articleDataElement and textSizeScaleFactor.
        if (2 == variableId) {
            setArticleDataElement((nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement) variable);
        }
        else if (33 == variableId) {
            setTextSizeScaleFactor((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleDataElement(@Nullable nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement ArticleDataElement) {
        this.mArticleDataElement = ArticleDataElement;
        synchronized(this) {
            // Bit 0 only matches the 0x5 mask, so this causes a text update but no size update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTextSizeScaleFactor(@Nullable java.lang.Float TextSizeScaleFactor) {
        this.mTextSizeScaleFactor = TextSizeScaleFactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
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
            // Copies and clears the bits in one locked step, so a setter running during this pass
            // marks bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement articleDataElement = mArticleDataElement;
        java.lang.Float textSizeScaleFactor = mTextSizeScaleFactor;
        java.lang.String articleDataElementText = null;
        float textSizeScaleFactorUnboxed = 0f;

        // 0x5 is bit 0 or bit 2. A null element leaves the text null, and the TextView is given
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (articleDataElement != null) {
                    // read articleDataElement.text
                    articleDataElementText = articleDataElement.getText();
                }
        }
        // 0x6 is bit 1 or bit 2, and safeUnbox maps a null factor to 0f. Example: after only
        // setTextSizeScaleFactor the flags are 0x2, which fails 0x5 and passes 0x6, so only the
        // size is re-applied.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(textSizeScaleFactor)
                textSizeScaleFactorUnboxed = ViewDataBinding.safeUnbox(textSizeScaleFactor);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView0, articleDataElementText);
        }
        // The base size is the bodytext_default_text_size dimension in pixels, read again from
        // resources on every size update.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            nl.pellatix.edition.ui.cnv.TextSizeScaleFactorBindingAdapter.setTextSizeScaleFactor(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.bodytext_default_text_size), textSizeScaleFactorUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleDataElement
        flag 1 (0x2L): textSizeScaleFactor
        flag 2 (0x4L): null
    flag mapping end*/
}
