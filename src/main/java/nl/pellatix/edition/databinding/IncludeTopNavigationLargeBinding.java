/*
 * Typed holder for the large top-navigation layout. The constructor stores eight views from the
 * inflated tree: a date label, a logo, a section title, menu and PDF buttons, a divider, a
 * constraint Barrier and a React Native root view for a front-page teaser. The class declares the
 * same four bindable values as the custom header. Subclasses implement the setters, and the custom
 * header binding calls all four and toggles this layout's root visibility.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.react.ReactRootView;

import nl.pellatix.edition.ui.tabletedition.EditionBindingModel;
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks;

public abstract class IncludeTopNavigationLargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTopNavEditionDate;

  /**
   * Typed as a Barrier, a ConstraintLayout helper that positions other views rather than holding
   * them as children.
   */
  @NonNull
  public final Barrier titleOrLogoContainer;

  @NonNull
  public final View topNavBottomDivider;

  /**
   * A ReactRootView, the React Native view into which a React Native component tree is mounted.
   */
  @NonNull
  public final ReactRootView topNavFrontPageTeaser;

  @NonNull
  public final ImageView topNavLogo;

  @NonNull
  public final AppCompatButton topNavMenuButton;

  @NonNull
  public final AppCompatButton topNavPdfButton;

  @NonNull
  public final TextView topNavSectionTitle;

  @Bindable
  protected EditionCallbacks mCallbacks;

  @Bindable
  protected EditionBindingModel mModel;

  @Bindable
  protected EditionBindingModel.PageProperties mPageInfo;

  @Bindable
  protected boolean mReactNativeBalconyTeaserVisible;

  protected IncludeTopNavigationLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textTopNavEditionDate, Barrier titleOrLogoContainer,
      View topNavBottomDivider, ReactRootView topNavFrontPageTeaser, ImageView topNavLogo,
      AppCompatButton topNavMenuButton, AppCompatButton topNavPdfButton,
      TextView topNavSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTopNavEditionDate = textTopNavEditionDate;
    this.titleOrLogoContainer = titleOrLogoContainer;
    this.topNavBottomDivider = topNavBottomDivider;
    this.topNavFrontPageTeaser = topNavFrontPageTeaser;
    this.topNavLogo = topNavLogo;
    this.topNavMenuButton = topNavMenuButton;
    this.topNavPdfButton = topNavPdfButton;
    this.topNavSectionTitle = topNavSectionTitle;
  }

  public abstract void setModel(@Nullable EditionBindingModel model);

  /**
   * The custom header passes its page info here even while this layout's root is set to GONE.
   */
  public abstract void setPageInfo(@Nullable EditionBindingModel.PageProperties pageInfo);

  public abstract void setCallbacks(@Nullable EditionCallbacks callbacks);

  public abstract void setReactNativeBalconyTeaserVisible(boolean reactNativeBalconyTeaserVisible);
}
