/*
 * Binds a top-navigation layout to an edition model, page properties, click callbacks and a
 * teaser-visibility flag. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, recomputes only the
 * values whose inputs are dirty, and writes them into the views. Changes inside the model reach
 * onFieldChange, which turns the model's field ids into more dirty bits. Clicks on the menu and
 * PDF buttons, and the teaser view detaching, come back through the two listener stubs, which
 * branch on the source id given to each listener object in the constructor.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.pellatix.edition.R;

/**
 * Implements both listener interfaces so that the three listener objects built in the constructor
 * can call back into this binding, each carrying its own source id.
 */
public class IncludeTopNavigationLargeBindingImpl extends IncludeTopNavigationLargeBinding implements nl.pellatix.edition.generated.callback.OnViewDetachedFromWindow.Listener, nl.pellatix.edition.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the only extra slot is for a view that has an id but no
        // bound expression.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title-or-logo container gets slot 8 of the bindings array, and the constructor
        // passes that slot on as a Barrier.
        sViewsWithIds.put(R.id.title_or_logo_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listener objects are created once, in the constructor, and attached in executeBindings
     * only when the full-invalidation bit 0x20 is set, so ordinary rebinds leave them in place.
     */
    @Nullable
    private final androidx.databinding.adapters.ViewBindingAdapter.OnViewDetachedFromWindow mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // values
    private android.os.Bundle mOldPageInfoTeaserBundle;

    public IncludeTopNavigationLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array: index 0 is the root
        // ConstraintLayout, indexes 1 to 7 are the tagged views, and index 8 is the container
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeTopNavigationLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, namely the model that setModel registers
        // as local field 0; the remaining arguments map array slots to the base class's view
        // fields in declaration order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[2]
            , (com.facebook.react.ReactRootView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views frees each view's tag for
        // other uses.
        this.mboundView0.setTag(null);
        this.textTopNavEditionDate.setTag(null);
        this.topNavBottomDivider.setTag(null);
        this.topNavFrontPageTeaser.setTag(null);
        this.topNavLogo.setTag(null);
        this.topNavMenuButton.setTag(null);
        this.topNavPdfButton.setTag(null);
        this.topNavSectionTitle.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new nl.pellatix.edition.generated.callback.OnViewDetachedFromWindow(this, 3);
        mCallback8 = new nl.pellatix.edition.generated.callback.OnClickListener(this, 2);
        mCallback7 = new nl.pellatix.edition.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass writes every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the field's all-ones start value, because bit
                // 0x20 is part of every mask executeBindings tests (0x31, 0x24, 0x28 and 0x20), so
                // this one bit reruns every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same property ids the setters pass to notifyPropertyChanged (19 model, 4
     * callbacks, 20 pageInfo, 24 teaser flag). It returns false for any other id, so the caller
     * can tell the variable does not belong to this layout.
     */
    @Override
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
            // The cast unboxes the value, so a null passed for id 24 throws a
            // NullPointerException.
            setReactNativeBalconyTeaserVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.pellatix.edition.ui.tabletedition.EditionBindingModel Model) {
        // Registers the model as local field 0, so its property changes arrive at onFieldChange
        // with that id.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x31, so a new model refreshes only the PDF button's
            // paywall-dependent alpha and clickability.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@Nullable nl.pellatix.edition.ui.tabletedition.EditionCallbacks Callbacks) {
        // Bit 0x2 appears in no mask in executeBindings. The click handlers read mCallbacks at the
        // moment of the click, so a new value takes effect without rewriting any view.
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPageInfo(@Nullable nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties PageInfo) {
        this.mPageInfo = PageInfo;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x24, which recomputes and rewrites every view that depends on
            // page properties.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setReactNativeBalconyTeaserVisible(boolean ReactNativeBalconyTeaserVisible) {
        this.mReactNativeBalconyTeaserVisible = ReactNativeBalconyTeaserVisible;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x28, so toggling the flag changes the teaser's
            // visibility without calling initRootView again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((nl.pellatix.edition.ui.tabletedition.EditionBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(nl.pellatix.edition.ui.tabletedition.EditionBindingModel Model, int fieldId) {
        // Field id 0 means every property changed and is treated like a new model; id 31 maps to
        // bit 0x10, which the mapping lists as model.showingPaywall. Returning true triggers a
        // rebind, and any other id returns false and is ignored.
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
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view in this pass sees the same values even
        // if a setter runs at the same time.
        nl.pellatix.edition.ui.tabletedition.EditionBindingModel model = mModel;
        nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties pageInfo = mPageInfo;
        boolean reactNativeBalconyTeaserVisible = mReactNativeBalconyTeaserVisible;
        int reactNativeBalconyTeaserVisibleJavaLangObjectNullBoolean = 0;
        int pageInfoMenuItemTextColor = 0;
        int pageInfoMenuItemColor = 0;
        float modelShowingPaywallAlphaFloat = 0.0f;
        android.text.SpannableString pageInfoMagazineDateFormatGetRootContext = null;
        boolean modelShowingPaywall = false;
        java.lang.CharSequence pageInfoFullTitle = null;
        int pageInfoIsDateVisibleTextTopNavEditionDateAndroidViewViewGONEViewGONE = 0;
        int pageInfoDateTextColor = 0;
        boolean javaLangObjectNullBooleanPageInfoShowLogo = false;
        android.os.Bundle pageInfoTeaserBundle = null;
        int pageInfoShowTitleTopNavSectionTitleAndroidViewViewINVISIBLEViewINVISIBLE = 0;
        boolean modelShowingPaywallTopNavPdfButtonSetOnClickNullFalse = false;
        int pageInfoTopDividerColor = 0;
        int pageInfoLogoTint = 0;
        int topNavLogoAndroidViewViewGONEViewGONE = 0;
        boolean pageInfoShowTitleBooleanTrueJavaLangObjectNullBooleanPageInfoShowLogo = false;
        int pageInfoTopDividerVisibleTopNavBottomDividerAndroidViewViewGONEViewGONE = 0;
        boolean pageInfoIsDateVisible = false;
        boolean pageInfoTopDividerVisible = false;
        int pageInfoTopBackgroundColor = 0;
        boolean pageInfoShowTitle = false;

        // Mask 0x31 covers a new model, a showingPaywall change and full invalidation. With a
        // model showing the paywall, the PDF button gets alpha 0.5 and is made unclickable; with
        // no model, showingPaywall stays false, giving alpha 1.0 and a clickable button.
        if ((dirtyFlags & 0x31L) != 0) {



                if (model != null) {
                    // read model.showingPaywall
                    modelShowingPaywall = model.getShowingPaywall();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(modelShowingPaywall) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read model.showingPaywall ? 0.5f : 1.0f
                modelShowingPaywallAlphaFloat = ((modelShowingPaywall) ? (0.5f) : (1.0f));


                // read !model.showingPaywall
                modelShowingPaywallTopNavPdfButtonSetOnClickNullFalse = !modelShowingPaywall;
        }
        // Mask 0x24 covers a new pageInfo and full invalidation. With a null pageInfo, every color
        // stays 0 and every flag false, so the date and the divider are GONE, the title is
        // INVISIBLE and both texts are null.
        if ((dirtyFlags & 0x24L) != 0) {



                if (pageInfo != null) {
                    // read pageInfo.menuItemColor
                    pageInfoMenuItemColor = pageInfo.getMenuItemColor();
                    // read pageInfo.dateTextColor
                    pageInfoDateTextColor = pageInfo.getDateTextColor();
                    // read pageInfo.teaserBundle
                    pageInfoTeaserBundle = pageInfo.getTeaserBundle();
                    // read pageInfo.logoTint
                    pageInfoLogoTint = pageInfo.getLogoTint();
                    // read pageInfo.topDividerVisible
                    pageInfoTopDividerVisible = pageInfo.getTopDividerVisible();
                    // read pageInfo.topBackgroundColor
                    pageInfoTopBackgroundColor = pageInfo.getTopBackgroundColor();
                    // read pageInfo.topDividerColor
                    pageInfoTopDividerColor = pageInfo.getTopDividerColor();
                    // read pageInfo.menuItemTextColor
                    pageInfoMenuItemTextColor = pageInfo.getMenuItemTextColor();
                    // read pageInfo.showTitle
                    pageInfoShowTitle = pageInfo.getShowTitle();
                    // read pageInfo.isDateVisible
                    pageInfoIsDateVisible = pageInfo.isDateVisible();
                    // read pageInfo.magazineDateFormat(getRoot().getContext())
                    pageInfoMagazineDateFormatGetRootContext = pageInfo.magazineDateFormat(getRoot().getContext());
                    // read pageInfo.fullTitle
                    pageInfoFullTitle = pageInfo.getFullTitle();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoTopDividerVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Bit 0x10000 is set only when the title is hidden, and the block that reads showLogo
            // runs only under that bit.
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoShowTitle) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoIsDateVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read pageInfo.topDividerVisible ? View.VISIBLE : View.GONE
                pageInfoTopDividerVisibleTopNavBottomDividerAndroidViewViewGONEViewGONE = (pageInfoTopDividerVisible) ? View.VISIBLE : View.GONE;
                // read pageInfo.showTitle ? View.VISIBLE : View.INVISIBLE
                pageInfoShowTitleTopNavSectionTitleAndroidViewViewINVISIBLEViewINVISIBLE = (pageInfoShowTitle) ? View.VISIBLE : View.INVISIBLE;
                // read pageInfo.isDateVisible ? View.VISIBLE : View.GONE
                pageInfoIsDateVisibleTextTopNavEditionDateAndroidViewViewGONEViewGONE = (pageInfoIsDateVisible) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x28 covers the teaser flag and full invalidation: true gives VISIBLE and false
        // gives GONE.
        if ((dirtyFlags & 0x28L) != 0) {



                // read reactNativeBalconyTeaserVisible ? View.VISIBLE : View.GONE
                reactNativeBalconyTeaserVisibleJavaLangObjectNullBoolean = (reactNativeBalconyTeaserVisible) ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x28L) != 0) {
                if(reactNativeBalconyTeaserVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }


        // The value read here is negated, so the variable holds whether the logo is hidden. With a
        // null pageInfo, showLogo counts as false, which makes it true, so the logo is hidden.
        if((dirtyFlags & 0x10000L) != 0) {
            if(pageInfo != null) {
                    // read pageInfo.showLogo
                    javaLangObjectNullBooleanPageInfoShowLogo = pageInfo.getShowLogo();
            }


                // read !(pageInfo != null ? pageInfo.getShowLogo() : false)
                javaLangObjectNullBooleanPageInfoShowLogo = !(javaLangObjectNullBooleanPageInfoShowLogo);
        }
        // The ternary short-circuits: when the title is shown the result is true without looking
        // at showLogo, which is why showLogo is read only under bit 0x10000. For example,
        // showTitle false and showLogo true gives false, so the logo is VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {



                // read pageInfo.showTitle ? true : !pageInfo.showLogo
                pageInfoShowTitleBooleanTrueJavaLangObjectNullBooleanPageInfoShowLogo = ((pageInfoShowTitle) ? (true) : (javaLangObjectNullBooleanPageInfoShowLogo));


                // the logo is only shown when there is no title and the logo is enabled
                topNavLogoAndroidViewViewGONEViewGONE = ((pageInfoShowTitleBooleanTrueJavaLangObjectNullBooleanPageInfoShowLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x24L) != 0) {
                if(pageInfoShowTitleBooleanTrueJavaLangObjectNullBooleanPageInfoShowLogo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The menu and PDF buttons share the same text color and the same drawable tint color from
        // pageInfo.
        if ((dirtyFlags & 0x24L) != 0) {

            nl.pellatix.edition.ui.DataBindingAdapters.setBackGround(this.mboundView0, pageInfoTopBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTopNavEditionDate, pageInfoMagazineDateFormatGetRootContext);
            this.textTopNavEditionDate.setTextColor(pageInfoDateTextColor);
            this.textTopNavEditionDate.setVisibility(pageInfoIsDateVisibleTextTopNavEditionDateAndroidViewViewGONEViewGONE);
            nl.pellatix.edition.ui.DataBindingAdapters.setBackGround(this.topNavBottomDivider, pageInfoTopDividerColor);
            this.topNavBottomDivider.setVisibility(pageInfoTopDividerVisibleTopNavBottomDividerAndroidViewViewGONEViewGONE);
            // The adapter receives the bundle stored on the previous pageInfo pass as the old
            // value and the bundle just read as the new one. On the first pass the old value is
            // null.
            nl.pellatix.edition.ui.DataBindingAdapters.initRootView(this.topNavFrontPageTeaser, mOldPageInfoTeaserBundle, pageInfoTeaserBundle);
            this.topNavLogo.setVisibility(topNavLogoAndroidViewViewGONEViewGONE);
            nl.pellatix.edition.ui.DataBindingAdapters.tintDrawable(this.topNavLogo, pageInfoLogoTint);
            this.topNavMenuButton.setTextColor(pageInfoMenuItemTextColor);
            nl.pellatix.edition.ui.DataBindingAdapters.tintDrawables(this.topNavMenuButton, pageInfoMenuItemColor);
            this.topNavPdfButton.setTextColor(pageInfoMenuItemTextColor);
            nl.pellatix.edition.ui.DataBindingAdapters.tintDrawables(this.topNavPdfButton, pageInfoMenuItemColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topNavSectionTitle, pageInfoFullTitle);
            this.topNavSectionTitle.setVisibility(pageInfoShowTitleTopNavSectionTitleAndroidViewViewINVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Teaser visibility is written in its own block so that changing the flag does not
            // pass the bundles to initRootView again.
            this.topNavFrontPageTeaser.setVisibility(reactNativeBalconyTeaserVisibleJavaLangObjectNullBoolean);
        }
        // Runs only on full invalidation. The menu button gets its listener directly, while the
        // PDF button's listener is set in the paywall block together with its clickability.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnAttachStateChangeListener(this.topNavFrontPageTeaser, (androidx.databinding.adapters.ViewBindingAdapter.OnViewDetachedFromWindow)mCallback9, (androidx.databinding.adapters.ViewBindingAdapter.OnViewAttachedToWindow)null);
            this.topNavMenuButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x31L) != 0) {


            // View.setAlpha exists only from API 11, so on older builds the paywall changes
            // clickability alone.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                this.topNavPdfButton.setAlpha(modelShowingPaywallAlphaFloat);
            }

            // Sets mCallback8 as the click listener and sets clickability to !showingPaywall, so
            // while the paywall shows, clicks never reach onDigitalPaperClicked.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.topNavPdfButton, mCallback8, modelShowingPaywallTopNavPdfButtonSetOnClickNullFalse);
        }
        if((dirtyFlags & 0x24L) != 0) {
            // Saved only after the initRootView call, so the next pageInfo pass hands this bundle
            // to it as the old value.
            this.mOldPageInfoTeaserBundle = pageInfoTeaserBundle;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnViewDetachedFromWindow(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked because mCallback9, with id 3, is the only detach listener; the
        // teaser view that detached is passed on.
        nl.pellatix.edition.ui.DataBindingAdapters.performDetachTopBarTeaser(callbackArg_0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Id 1 (menu button) calls onMenuClicked and id 2 (PDF button) calls
        // onDigitalPaperClicked; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                nl.pellatix.edition.ui.tabletedition.EditionCallbacks callbacks = mCallbacks;


                boolean callbacksJavaLangObjectNull = false;


                // If no callbacks object has been set, the click is dropped.
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {



                    callbacks.onMenuClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                nl.pellatix.edition.ui.tabletedition.EditionCallbacks callbacks = mCallbacks;


                boolean callbacksJavaLangObjectNull = false;


                // Same null guard as the menu branch: a click on the PDF button before
                // setCallbacks does nothing.
                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {



                    callbacks.onDigitalPaperClicked();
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
        flags 6-7 (0x40L, 0x80L): pageInfo.isDateVisible
        flags 8-9 (0x100L, 0x200L): logo hidden
        flags 10-11 (0x400L, 0x800L): model.showingPaywall
        flags 12-13 (0x1000L, 0x2000L): pageInfo.showTitle
        flags 14-15 (0x4000L, 0x8000L): reactNativeBalconyTeaserVisible
        flags 16-17 (0x10000L, 0x20000L): pageInfo.showTitle
        flags 18-19 (0x40000L, 0x80000L): pageInfo.topDividerVisible
    flag mapping end*/
}
