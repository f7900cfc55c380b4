/*
 * Binds the search layout by its root view only, since the layout gives no view an id and declares
 * no variables.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The search layout; it has no views with ids, so it binds only its root.
 */
public abstract class FragmentSearchComposeBinding extends ViewDataBinding {
  protected FragmentSearchComposeBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
