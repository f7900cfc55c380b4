/*
 * Binds only the login screen's root, since the layout gives no view an id.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The login screen layout; it has no views with ids, so it binds only its root.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
