/*
 * Gives typed access to the privacy layout's two views with ids: the frame that hosts the consent
 * content and the progress bar. The subclass finds them in the inflated tree and passes them to
 * the constructor.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The privacy wall: the container the consent message is shown in and a loading indicator.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frmSourcepointContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Both views arrive already found; this constructor only stores them in final fields, so they
   * stay the same for the binding's whole life.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frmSourcepointContainer, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmSourcepointContainer = frmSourcepointContainer;
    this.progress = progress;
  }
}
