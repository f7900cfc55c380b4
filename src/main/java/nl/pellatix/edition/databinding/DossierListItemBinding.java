/*
 * Exposes the views of one list item as final public fields: a FrameLayout container, a divider
 * view and the nested read more binding. Static methods inflate that item layout into a binding.
 * The nested binding is its own ViewDataBinding, so its button is reached through
 * readMoreButtonInclude.readMoreButton.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.pellatix.edition.R;

/**
 * One item of a story stream: the container its teaser is drawn in, a divider and the included
 * "read more" button.
 */
public abstract class DossierListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final DossierButtonBinding readMoreButtonInclude;

  protected DossierListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, DossierButtonBinding readMoreButtonInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.readMoreButtonInclude = readMoreButtonInclude;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the item is not added to it.
   */
  @NonNull
  public static DossierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An overload taking an explicit component; the three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static DossierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DossierListItemBinding>inflateInternal(inflater, R.layout.dossier_list_item, root, attachToRoot, component);
  }
}
