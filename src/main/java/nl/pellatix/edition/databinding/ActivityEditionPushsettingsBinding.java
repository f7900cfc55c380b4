/*
 * Holds the push settings screen's two views, the Compose toolbar and the frame that hosts the
 * settings fragment, as public final fields set once in the constructor. A subclass maps the
 * layout and passes them in.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * The push settings reached from the edition menu: a Compose toolbar above the settings fragment's
 * container.
 */
public abstract class ActivityEditionPushsettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentEditionPushMenu;

  @NonNull
  public final ComposeView toolbar;

  protected ActivityEditionPushsettingsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, FrameLayout fragmentEditionPushMenu, ComposeView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditionPushMenu = fragmentEditionPushMenu;
    this.toolbar = toolbar;
  }
}
