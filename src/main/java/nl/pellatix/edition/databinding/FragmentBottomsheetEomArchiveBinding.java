/*
 * Declares the two views of the bottom-sheet archive layout that callers can reach: the
 * FrameLayout that holds the archive and the toolbar ComposeView. It hands the root and the local
 * field count on to ViewDataBinding.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomsheetEomArchiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentEditionArchive;

  @NonNull
  public final ComposeView toolbarEditionArchiveFragmentToolbar;

  protected FragmentBottomsheetEomArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentEditionArchive,
      ComposeView toolbarEditionArchiveFragmentToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditionArchive = fragmentEditionArchive;
    this.toolbarEditionArchiveFragmentToolbar = toolbarEditionArchiveFragmentToolbar;
  }
}
