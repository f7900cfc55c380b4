/*
 * Holds the ComposeView that draws the service menu, so callers get it directly from the binding.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * The tablet service menu, drawn in Compose.
 */
public abstract class ActivityEditionServiceBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView menuComposeView;

  protected ActivityEditionServiceBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ComposeView menuComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuComposeView = menuComposeView;
  }
}
