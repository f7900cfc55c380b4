/*
 * Declares the binding type for a navigation thumbnail list item: three views set once in the
 * constructor, and two bindable values, a callback and a page number. The setters are left to the
 * subclass that writes these fields, and the static inflate methods build an instance from
 * list_item_cnv_navigation.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;
import nl.pellatix.edition.ui.cnv.CnvNavigationItemCallback;

public abstract class ListItemCnvNavigationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View darkmodeOverlay;

  @NonNull
  public final ImageView imageViewListItemCnvNavigationImage;

  @NonNull
  public final View viewSelected;

  /**
   * Holds the callback; the subclass setter writes it and the getter below reads it.
   */
  @Bindable
  protected CnvNavigationItemCallback mCallback;

  @Bindable
  protected int mPageNumber;

  /**
   * The subclass passes in its view references and how many observed objects it tracks.
   */
  protected ListItemCnvNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View darkmodeOverlay, ImageView imageViewListItemCnvNavigationImage, View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkmodeOverlay = darkmodeOverlay;
    this.imageViewListItemCnvNavigationImage = imageViewListItemCnvNavigationImage;
    this.viewSelected = viewSelected;
  }

  /**
   * Implementations must store the value and schedule a rebind.
   */
  public abstract void setCallback(@Nullable CnvNavigationItemCallback callback);

  @Nullable
  public CnvNavigationItemCallback getCallback() {
    return mCallback;
  }

  public abstract void setPageNumber(int pageNumber);

  public int getPageNumber() {
    return mPageNumber;
  }

  /**
   * Uses the default binding component for inflation.
   */
  @NonNull
  public static ListItemCnvNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCnvNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root right away.
    return ViewDataBinding.<ListItemCnvNavigationBinding>inflateInternal(inflater, R.layout.list_item_cnv_navigation, root, attachToRoot, component);
  }
}
