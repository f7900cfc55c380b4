/*
 * Declares the binding for a mobile edition section row, with a title view, a teaser recycler, and
 * two bindable values, the section and its colour. The setters are left to the subclass, and the
 * static inflate methods build an instance from list_item_mobile_edition_section.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.pellatix.data.datamodel.eom.MobileEditionSection;
import nl.pellatix.edition.R;

public abstract class ListItemMobileEditionSectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RecyclerView teaserRecycler;

  /**
   * Written by the subclass setter. No getter is declared for it here.
   */
  @Bindable
  protected MobileEditionSection mSection;

  @Bindable
  protected int mSectioncolor;

  protected ListItemMobileEditionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sectionTitle, RecyclerView teaserRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.teaserRecycler = teaserRecycler;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setSection(@Nullable MobileEditionSection section);

  public abstract void setSectioncolor(int sectioncolor);

  @NonNull
  public static ListItemMobileEditionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMobileEditionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMobileEditionSectionBinding>inflateInternal(inflater, R.layout.list_item_mobile_edition_section, root, attachToRoot, component);
  }
}
