/*
 * Binds a top navigation bar to an edition model, its page properties, a callbacks object and a
 * flag for the front page teaser. Each setter stores its value, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the object lock and pushes
 * only the affected values into the views. The model is also observed, so its own property changes
 * reach onFieldChange and set bits in the same way. Menu clicks, PDF clicks and the teaser's
 * detach event come back through listener objects into the _internalCallback methods, which
 * forward them to the current callbacks.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import nl.pellatix.edition.R;

/**
 * Implementing both listener interfaces lets the wrapper objects built in the constructor call
 * back into this binding with their source id.
 */
public class IncludeTopNavigationRegularBindingImpl extends IncludeTopNavigationRegularBinding implements nl.pellatix.edition.generated.callback.OnViewDetachedFromWindow.Listener, nl.pellatix.edition.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer is placed in slot 8 of the array that mapBindings fills, and the constructor
        // hands that slot to the superclass as its first view.
        sViewsWithIds.put(R.id.spacer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Holds the teaser bundle from the last pass that bound pageInfo, so initRootView gets the old
     * and new bundles. It starts as null, so the first pass passes null as the old value.
     */
    private android.os.Bundle mOldPageInfoTeaserBundle;
    // listeners
    @Nullable
    private final ViewBindingAdapter.OnViewDetachedFromWindow mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public IncludeTopNavigationRegularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, 0 to 8, one for each view that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeTopNavigationRegularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the model, which is
        // registered under id 0 in setModel. The view casts follow the superclass constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (com.facebook.react.ReactRootView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (nl.pellatix.edition.ui.view.BorderedTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it sits in the bindings array. setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.topNavBottomDivider.setTag(null);
        this.topNavFrontPageTeaser.setTag(null);
        this.topNavMenuButton.setTag(null);
        this.topNavPdfButton.setTag(null);
        this.topNavSectionCompositeTitle.setTag(null);
        this.topNavSectionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new nl.pellatix.edition.generated.callback.OnViewDetachedFromWindow(this, 3);
        // These source ids choose the branch in _internalCallbackOnClick: 1 is the menu button and
        // 2 is the PDF button. The detach handler ignores its id of 3.
        mCallback4 = new nl.pellatix.edition.generated.callback.OnClickListener(this, 2);
        mCallback3 = new nl.pellatix.edition.generated.callback.OnClickListener(this, 1);
        // This first full invalidation is what makes the first executeBindings attach the
        // listeners, because that step runs only under flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask that executeBindings tests (0x31, 0x24, 0x28 and
                // 0x20) except 0x80, which the pass derives itself from showTitle. This single bit
                // therefore rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, but the constructor's invalidateAll replaces that with
            // 0x20 before any pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any other id, so the caller can
     * tell the value was not applied. A null passed for id 24 fails when it is unboxed to boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setModel((nl.pellatix.edition.ui.tabletedition.EditionBindingModel) variable);
        }
        else if (4 == variableId) {
            setCallbacks((nl.pellatix.edition.ui.tabletedition.EditionCallbacks) variable);
        }
        else if (20 == variableId) {
            setPageInfo((nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties) variable);
        }
        else if (24 == variableId) {
            setReactNativeBalconyTeaserVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable nl.pellatix.edition.ui.tabletedition.EditionBindingModel Model) {
        // This registers the new model as observed field 0, in place of any earlier one, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks that executeBindings tests, so changing callbacks updates no
     * view. The click handlers read mCallbacks when a click happens, so the new object is used at
     * once.
     */
    public void setCallbacks(@Nullable nl.pellatix.edition.ui.tabletedition.EditionCallbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects every block masked with 0x24: colours, texts, visibilities and the teaser
     * bundle.
     */
    public void setPageInfo(@Nullable nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties PageInfo) {
        this.mPageInfo = PageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only under mask 0x28, so this flag changes the teaser's visibility and nothing
     * else.
     */
    public void setReactNativeBalconyTeaserVisible(boolean ReactNativeBalconyTeaserVisible) {
        this.mReactNativeBalconyTeaserVisible = ReactNativeBalconyTeaserVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered. Any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((nl.pellatix.edition.ui.tabletedition.EditionBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(nl.pellatix.edition.ui.tabletedition.EditionBindingModel Model, int fieldId) {
        // Field id 0 means the whole model changed, so it marks the model bit 0x1. Field id 31
        // marks 0x10, which the flag mapping lists as model.showingPaywall. Both return true so
        // that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset share one lock. A setter that runs during the pass sets fresh
        // bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works on one consistent set of
        // values.
        nl.pellatix.edition.ui.tabletedition.EditionBindingModel model = mModel;
        nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties pageInfo = mPageInfo;
        boolean reactNativeBalconyTeaserVisible = mReactNativeBalconyTeaserVisible;
        boolean modelShowingPaywall = false;
        float modelShowingPaywallFloat05fFloat10f = 0.0f;
        boolean modelShowingPaywallNot = false;
        int pageInfoMenuItemColor = 0;
        java.lang.CharSequence pageInfoCompositeTitleWithPrimaryFont = null;
        android.os.Bundle pageInfoTeaserBundle = null;
        int pageInfoLogoTint = 0;
        boolean pageInfoTopDividerVisible = false;
        int pageInfoTopBackgroundColor = 0;
        boolean pageInfoShowLogo = false;
        int pageInfoTopDividerColor = 0;
        java.lang.CharSequence pageInfoTitleDecorated = null;
        boolean pageInfoShowTitle = false;
        int pageInfoSectionTitleColor = 0;
        int pageInfoTopDividerVisibleViewVISIBLEViewGONE = 0;
        int pageInfoShowLogoViewVISIBLEViewGONE = 0;
        int pageInfoShowTitleViewVISIBLEViewGONE = 0;
        int reactNativeBalconyTeaserVisibleViewVISIBLEViewGONE = 0;
        java.lang.CharSequence pageInfoCompositeTitle = null;
        java.lang.String pageInfoCompositeTitleToString = null;
        java.lang.String pageInfoCompositeTitleToStringTrim = null;
        boolean pageInfoCompositeTitleNotEmpty = false;
        int pageInfoCompositeTitleViewVISIBLEViewGONE = 0;

        // Mask 0x31 covers the model, its showingPaywall property, and a full invalidate. With a
        // null model, showingPaywall stays false, so the PDF button gets alpha 1.0 and stays
        // clickable.
        if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.showingPaywall
                    modelShowingPaywall = model.getShowingPaywall();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(modelShowingPaywall) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.showingPaywall ? 0.5f : 1.0f
                modelShowingPaywallFloat05fFloat10f = (modelShowingPaywall) ? (0.5f) : (1.0f);
                // read !model.showingPaywall
                modelShowingPaywallNot = !modelShowingPaywall;
        }
        // Mask 0x24 covers pageInfo and a full invalidate. If pageInfo is null, every value keeps
        // its default: colours 0, texts null and all three visibilities GONE.
        if ((dirtyFlags & 0x24L) != 0) {



                if (pageInfo != null) {
                    // read pageInfo.menuItemColor
                    pageInfoMenuItemColor = pageInfo.getMenuItemColor();
                    // read pageInfo.compositeTitleWithPrimaryFont
                    pageInfoCompositeTitleWithPrimaryFont = pageInfo.getCompositeTitleWithPrimaryFont();
                    // read pageInfo.teaserBundle
                    pageInfoTeaserBundle = pageInfo.getTeaserBundle();
                    // read pageInfo.logoTint
                    pageInfoLogoTint = pageInfo.getLogoTint();
                    // read pageInfo.topDividerVisible
                    pageInfoTopDividerVisible = pageInfo.getTopDividerVisible();
                    // read pageInfo.topBackgroundColor
                    pageInfoTopBackgroundColor = pageInfo.getTopBackgroundColor();
                    // read pageInfo.showLogo
                    pageInfoShowLogo = pageInfo.getShowLogo();
                    // read pageInfo.topDividerColor
                    pageInfoTopDividerColor = pageInfo.getTopDividerColor();
                    // read pageInfo.titleDecorated
                    pageInfoTitleDecorated = pageInfo.getTitleDecorated();
                    // read pageInfo.showTitle
                    pageInfoShowTitle = pageInfo.getShowTitle();
                    // read pageInfo.sectionTitleColor
                    pageInfoSectionTitleColor = pageInfo.getSectionTitleColor();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoTopDividerVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoShowLogo) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Setting 0x80 when showTitle is true is what unlocks the compositeTitle block below.
            // When showTitle is false that block is skipped, so compositeTitle is never read.
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoShowTitle) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read pageInfo.topDividerVisible ? View.VISIBLE : View.GONE
                pageInfoTopDividerVisibleViewVISIBLEViewGONE = (pageInfoTopDividerVisible) ? (View.VISIBLE) : (View.GONE);
                // read pageInfo.showLogo ? View.VISIBLE : View.GONE
                pageInfoShowLogoViewVISIBLEViewGONE = (pageInfoShowLogo) ? (View.VISIBLE) : (View.GONE);
                // read pageInfo.showTitle ? View.VISIBLE : View.GONE
                pageInfoShowTitleViewVISIBLEViewGONE = (pageInfoShowTitle) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(reactNativeBalconyTeaserVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read reactNativeBalconyTeaserVisible ? View.VISIBLE : View.GONE
                reactNativeBalconyTeaserVisibleViewVISIBLEViewGONE = (reactNativeBalconyTeaserVisible) ? (View.VISIBLE) : (View.GONE);
        }
        // only set when pageInfo.showTitle is true
        if ((dirtyFlags & 0x80L) != 0) {

                // A null compositeTitle gives a null trimmed string, which counts as not empty, so
                // the result is true. For example, "  " trims to "", which is empty, so the result
                // is false. " A " trims to "A", so the result is true.
                if (pageInfo != null) {
                    // read pageInfo.compositeTitle
                    pageInfoCompositeTitle = pageInfo.getCompositeTitle();
                }


                // read pageInfo.compositeTitle.toString()
                pageInfoCompositeTitleToString = (pageInfoCompositeTitle) != null ? pageInfoCompositeTitle.toString() : null;


                // read pageInfo.compositeTitle.toString().trim()
                pageInfoCompositeTitleToStringTrim = (pageInfoCompositeTitleToString) != null ? pageInfoCompositeTitleToString.trim() : null;


                // read !pageInfo.compositeTitle.toString().trim().isEmpty()
                pageInfoCompositeTitleNotEmpty = !((pageInfoCompositeTitleToStringTrim) != null ? pageInfoCompositeTitleToStringTrim.isEmpty() : false);
        }
        // When showTitle is false the result is forced to false, whatever the block above left in
        // the variable. The composite title then becomes GONE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read pageInfo.showTitle ? !pageInfo.compositeTitle.toString().trim().isEmpty() : false
                pageInfoCompositeTitleNotEmpty = (pageInfoShowTitle) ? (pageInfoCompositeTitleNotEmpty) : (false);
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoCompositeTitleNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                pageInfoCompositeTitleViewVISIBLEViewGONE = (pageInfoCompositeTitleNotEmpty) ? (View.VISIBLE) : (View.GONE);
        }
        // All view properties drawn from pageInfo are applied together whenever pageInfo or a full
        // invalidate is dirty.
        if ((dirtyFlags & 0x24L) != 0) {

                nl.pellatix.edition.ui.DataBindingAdapters.setBackGround(this.mboundView0, pageInfoTopBackgroundColor);
                this.mboundView5.setVisibility(pageInfoShowLogoViewVISIBLEViewGONE);
                nl.pellatix.edition.ui.DataBindingAdapters.tintDrawable(this.mboundView5, pageInfoLogoTint);
                nl.pellatix.edition.ui.DataBindingAdapters.setBackGround(this.topNavBottomDivider, pageInfoTopDividerColor);
                this.topNavBottomDivider.setVisibility(pageInfoTopDividerVisibleViewVISIBLEViewGONE);
                // Receives the bundle bound last time and the new one. The stored old bundle is
                // replaced only after this call, at the end of the pass.
                nl.pellatix.edition.ui.DataBindingAdapters.initRootView(this.topNavFrontPageTeaser, mOldPageInfoTeaserBundle, pageInfoTeaserBundle);
                nl.pellatix.edition.ui.DataBindingAdapters.tintDrawable(this.topNavMenuButton, pageInfoMenuItemColor);
                nl.pellatix.edition.ui.DataBindingAdapters.tintDrawable(this.topNavPdfButton, pageInfoMenuItemColor);
                // read pageInfo.sectionTitleColor
                this.topNavSectionCompositeTitle.setBorderColor(pageInfoSectionTitleColor);
            // The text comes from compositeTitleWithPrimaryFont, while the visibility set just
            // below comes from compositeTitle, which is a different getter.
            TextViewBindingAdapter.setText(this.topNavSectionCompositeTitle, pageInfoCompositeTitleWithPrimaryFont);
            this.topNavSectionCompositeTitle.setVisibility(pageInfoCompositeTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.topNavSectionTitle, pageInfoTitleDecorated);
            this.topNavSectionTitle.setVisibility(pageInfoShowTitleViewVISIBLEViewGONE);
        }
        // Teaser visibility has its own block so that flipping the flag alone leaves the other
        // views alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.topNavFrontPageTeaser.setVisibility(reactNativeBalconyTeaserVisibleViewVISIBLEViewGONE);
        }
        // The listeners are attached only on a full invalidate. They read the current callbacks
        // when they fire, so they never need to be attached again.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapter.setOnAttachStateChangeListener(this.topNavFrontPageTeaser, mCallback5, null);
            this.topNavMenuButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // For example, while showingPaywall is true the PDF button is drawn at half opacity,
            // 0.5. Otherwise it is drawn at 1.0.
            if(getBuildSdkInt() >= 11) {
                    this.topNavPdfButton.setAlpha(modelShowingPaywallFloat05fFloat10f);
            }
            // The clickable argument is !showingPaywall, so the PDF button stops responding to
            // taps while the paywall is showing.
            ViewBindingAdapter.setOnClick(this.topNavPdfButton, mCallback4, modelShowingPaywallNot);
        }

        if((dirtyFlags & 0x24L) != 0) {

            // Updated only in passes that bound pageInfo, so unrelated passes keep the bundle that
            // initRootView last received.
            this.mOldPageInfoTeaserBundle = pageInfoTeaserBundle;
        }
    }
    /**
     * The source id is ignored. The detached teaser view itself is handed to the adapter.
     */
    public final void _internalCallbackOnViewDetachedFromWindow(int sourceId, android.view.View callbackArg_0) {
        nl.pellatix.edition.ui.DataBindingAdapters.performDetachTopBarTeaser(callbackArg_0);
    }

    /**
     * Only ids 1 and 2 are handled, and other ids do nothing. Each branch reads mCallbacks once
     * into a local, and a null callbacks object drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callbacks
                nl.pellatix.edition.ui.tabletedition.EditionCallbacks callbacks = mCallbacks;
                // callbacks != null
                boolean callbacksOnMenuClickedJavaLangObjectNull = false;



                callbacksOnMenuClickedJavaLangObjectNull = (callbacks) != (null);
                if (callbacksOnMenuClickedJavaLangObjectNull) {

                    // Source id 1 is the menu button's listener.
                    callbacks.onMenuClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callbacks
                nl.pellatix.edition.ui.tabletedition.EditionCallbacks callbacks1 = mCallbacks;
                // callbacks1 != null
                boolean callbacks1OnDigitalPaperClickedJavaLangObjectNull = false;



                callbacks1OnDigitalPaperClickedJavaLangObjectNull = (callbacks1) != (null);
                if (callbacks1OnDigitalPaperClickedJavaLangObjectNull) {

                    // Source id 2 is the PDF button's listener, which is clickable only while no
                    // paywall is showing.
                    callbacks1.onDigitalPaperClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): pageInfo
        flag 3 (0x8L): reactNativeBalconyTeaserVisible
        flag 4 (0x10L): model.showingPaywall
        flag 5 (0x20L): null
        flag 6 (0x40L): pageInfo.showTitle is false
        flag 7 (0x80L): pageInfo.showTitle is true
    flag mapping end*/
}
