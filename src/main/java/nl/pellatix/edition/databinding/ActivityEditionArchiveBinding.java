/*
 * Exposes the archive screen's fragment container as a public final field, so callers reach it
 * without a view lookup; a subclass supplies it after mapping the layout.
 */
package nl.pellatix.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * The tablet edition archive: the container holding the archive fragment.
 */
public abstract class ActivityEditionArchiveBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentEditionArchive;

  protected ActivityEditionArchiveBinding(Object _bindingComponent, View _root, int
      _localFieldCount, FragmentContainerView fragmentEditionArchive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditionArchive = fragmentEditionArchive;
  }
}
