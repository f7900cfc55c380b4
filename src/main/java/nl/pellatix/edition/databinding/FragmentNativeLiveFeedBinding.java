/*
 * Adds no view fields to ViewDataBinding; it only forwards the binding component, root and local
 * field count, so callers reach the layout through its root.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The native live feed layout; it has no views with ids, so it binds only its root.
 */
public abstract class FragmentNativeLiveFeedBinding extends ViewDataBinding {
  protected FragmentNativeLiveFeedBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
