/*
 * Exposes the tablet edition viewer's views as public final fields, together with two bindable
 * variables: the edition model and the screen callbacks. The constructor stores every view a
 * subclass maps from the layout, including the two child bindings of the included top-navigation
 * headers. The getters only return the stored variables; storing them and any rebind that follows
 * are left to the abstract setters a subclass implements.
 */
package nl.pellatix.edition.databinding;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import nl.pellatix.edition.ui.tabletedition.EditionBindingModel;
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks;
import nl.pellatix.edition.ui.tabletedition.widget.FixedAspectRatio;
import nl.pellatix.edition.ui.tabletedition.widget.MaskingContainer;
import nl.pellatix.edition.ui.tabletedition.widget.SectionNavigationLayout;
import nl.pellatix.edition.ui.tabletedition.widget.TopNavigation;
import nl.pellatix.ui.widget.BlurCopyView;

/**
 * Data-binding base of the tablet edition viewer: the page pager, the two top bars with their
 * included headers, the section navigation and the paywall layer, bound to the edition model and
 * the screen's callbacks.
 */
public abstract class ActivityEditionViewerBinding extends ViewDataBinding {
  /**
   * A BlurCopyView, drawn above the rest of the viewer.
   */
  @NonNull
  public final BlurCopyView copyBlur;

  @NonNull
  public final TopNavigation customHeaderLeft;

  @NonNull
  public final TopNavigation customHeaderRight;

  @NonNull
  public final FixedAspectRatio editionViewerFixedAspectRatio;

  @NonNull
  public final FrameLayout editionViewerRoot;

  @NonNull
  public final SectionNavigationLayout endingSectionNavigation;

  @NonNull
  public final ViewPager gridList;

  /**
   * A child binding of the included header layout, not a view; its own views are reached through
   * it.
   */
  @NonNull
  public final IncludeTopNavigationCustomHeaderBinding includeTopNavigationLeft;

  /**
   * A second instance of the same header binding, used for the right-hand bar.
   */
  @NonNull
  public final IncludeTopNavigationCustomHeaderBinding includeTopNavigationRight;

  /**
   * A GestureOverlayView that serves as the paywall layer.
   */
  @NonNull
  public final GestureOverlayView paywallContainer;

  @NonNull
  public final MaskingContainer sectionNavigationContainer;

  @NonNull
  public final SectionNavigationLayout startingSectionNavigation;

  @NonNull
  public final MaskingContainer topNavigationContainer;

  /**
   * The edition model most recently passed to setModel by a subclass; it is null until then.
   */
  @Bindable
  protected EditionBindingModel mModel;

  /**
   * The screen callbacks most recently given to setCallbacks; they are null until a subclass
   * stores them.
   */
  @Bindable
  protected EditionCallbacks mCallbacks;

  /**
   * The parameters arrive in alphabetical order of field name, and each one is stored unchanged in
   * the matching final field.
   */
  protected ActivityEditionViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurCopyView copyBlur, TopNavigation customHeaderLeft,
      TopNavigation customHeaderRight, FixedAspectRatio editionViewerFixedAspectRatio,
      FrameLayout editionViewerRoot, SectionNavigationLayout endingSectionNavigation,
      ViewPager gridList, IncludeTopNavigationCustomHeaderBinding includeTopNavigationLeft,
      IncludeTopNavigationCustomHeaderBinding includeTopNavigationRight,
      GestureOverlayView paywallContainer, MaskingContainer sectionNavigationContainer,
      SectionNavigationLayout startingSectionNavigation, MaskingContainer topNavigationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyBlur = copyBlur;
    this.customHeaderLeft = customHeaderLeft;
    this.customHeaderRight = customHeaderRight;
    this.editionViewerFixedAspectRatio = editionViewerFixedAspectRatio;
    this.editionViewerRoot = editionViewerRoot;
    this.endingSectionNavigation = endingSectionNavigation;
    this.gridList = gridList;
    this.includeTopNavigationLeft = includeTopNavigationLeft;
    this.includeTopNavigationRight = includeTopNavigationRight;
    this.paywallContainer = paywallContainer;
    this.sectionNavigationContainer = sectionNavigationContainer;
    this.startingSectionNavigation = startingSectionNavigation;
    this.topNavigationContainer = topNavigationContainer;
  }

  /**
   * A subclass implements this; the base class only declares it so callers can pass a model,
   * including null.
   */
  public abstract void setModel(@Nullable EditionBindingModel model);

  @Nullable
  public EditionBindingModel getModel() {
    // Returns the field as it stands and never computes or loads a model, so the result is null
    // before the first setModel.
    return mModel;
  }

  /**
   * Like setModel, this is left to a subclass, which decides how the callbacks are stored and
   * applied.
   */
  public abstract void setCallbacks(@Nullable EditionCallbacks callbacks);

  @Nullable
  public EditionCallbacks getCallbacks() {
    // Returns whatever was last stored, or null before any setCallbacks.
    return mCallbacks;
  }
}
