/*
 * Holds the views and bindable values for the regular top navigation and leaves storing those
 * values to a subclass through four abstract setters. The constructor receives the views from its
 * caller and keeps them in final fields. The protected fields hold what the setters store, for use
 * when binding.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Its bindable inputs match those of the large top navigation, but its set of views differs.
 */
public abstract class IncludeTopNavigationRegularBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View spacer;
  @NonNull
  public final android.view.View topNavBottomDivider;
  @NonNull
  public final com.facebook.react.ReactRootView topNavFrontPageTeaser;
  /**
   * Here the menu and PDF buttons are ImageViews, and there is no logo or date view.
   */
  @NonNull
  public final android.widget.ImageView topNavMenuButton;
  @NonNull
  public final android.widget.ImageView topNavPdfButton;
  @NonNull
  public final nl.pellatix.edition.ui.view.BorderedTextView topNavSectionCompositeTitle;
  @NonNull
  public final android.widget.TextView topNavSectionTitle;
  @Bindable
  protected nl.pellatix.edition.ui.tabletedition.EditionBindingModel mModel;
  @Bindable
  protected nl.pellatix.edition.ui.tabletedition.EditionCallbacks mCallbacks;
  @Bindable
  protected nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties mPageInfo;
  @Bindable
  protected boolean mReactNativeBalconyTeaserVisible;
  protected IncludeTopNavigationRegularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View spacer, android.view.View topNavBottomDivider,
      com.facebook.react.ReactRootView topNavFrontPageTeaser,
      android.widget.ImageView topNavMenuButton, android.widget.ImageView topNavPdfButton,
      nl.pellatix.edition.ui.view.BorderedTextView topNavSectionCompositeTitle,
      android.widget.TextView topNavSectionTitle) {
    // _localFieldCount is the number of observables the subclass will register; the large layout's
    // binding passes 1 for its model.
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.topNavBottomDivider = topNavBottomDivider;
    this.topNavFrontPageTeaser = topNavFrontPageTeaser;
    this.topNavMenuButton = topNavMenuButton;
    this.topNavPdfButton = topNavPdfButton;
    this.topNavSectionCompositeTitle = topNavSectionCompositeTitle;
    this.topNavSectionTitle = topNavSectionTitle;
  }
  /**
   * Three setters accept null; the teaser flag is a primitive and always has a value.
   */
  public abstract void setModel(@Nullable nl.pellatix.edition.ui.tabletedition.EditionBindingModel Model);
  public abstract void setCallbacks(@Nullable nl.pellatix.edition.ui.tabletedition.EditionCallbacks Callbacks);
  public abstract void setPageInfo(@Nullable nl.pellatix.edition.ui.tabletedition.EditionBindingModel.PageProperties PageInfo);
  public abstract void setReactNativeBalconyTeaserVisible(boolean ReactNativeBalconyTeaserVisible);
}
