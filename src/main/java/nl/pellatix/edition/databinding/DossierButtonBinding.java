/*
 * Exposes the read more button as a public final field, so callers reach it without a lookup. The
 * subclass finds the button and passes it to the constructor.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The "read more" button at the end of a story stream's last item.
 */
public abstract class DossierButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button readMoreButton;

  protected DossierButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button readMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readMoreButton = readMoreButton;
  }
}
