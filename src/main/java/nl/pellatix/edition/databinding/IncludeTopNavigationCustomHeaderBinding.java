/*
 * Typed holder for a header layout that nests two top-navigation bindings, one large and one
 * regular, inside a FrameLayout. It carries four bindable values: model, page info, callbacks and
 * a boolean teaser flag. The implementation stores each value and forwards it to both nested
 * bindings when bindings execute.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.ui.tabletedition.EditionBindingModel;
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks;

public abstract class IncludeTopNavigationCustomHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout custumHeaderContainer;

  /**
   * The implementation shows this nested layout only when the page info reports a large section,
   * and the regular one otherwise.
   */
  @NonNull
  public final IncludeTopNavigationLargeBinding includeTopNavigationLarge;

  @NonNull
  public final IncludeTopNavigationRegularBinding includeTopNavigationRegular;

  @Bindable
  protected EditionCallbacks mCallbacks;

  @Bindable
  protected EditionBindingModel mModel;

  @Bindable
  protected EditionBindingModel.PageProperties mPageInfo;

  /**
   * A primitive, so it stays false until a setter call changes it.
   */
  @Bindable
  protected boolean mReactNativeBalconyTeaserVisible;

  protected IncludeTopNavigationCustomHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout custumHeaderContainer,
      IncludeTopNavigationLargeBinding includeTopNavigationLarge,
      IncludeTopNavigationRegularBinding includeTopNavigationRegular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.custumHeaderContainer = custumHeaderContainer;
    this.includeTopNavigationLarge = includeTopNavigationLarge;
    this.includeTopNavigationRegular = includeTopNavigationRegular;
  }

  /**
   * Of the four setters, only the implementation's setModel also registers the value for change
   * notifications.
   */
  public abstract void setModel(@Nullable EditionBindingModel model);

  public abstract void setPageInfo(@Nullable EditionBindingModel.PageProperties pageInfo);

  public abstract void setCallbacks(@Nullable EditionCallbacks callbacks);

  public abstract void setReactNativeBalconyTeaserVisible(boolean reactNativeBalconyTeaserVisible);
}
