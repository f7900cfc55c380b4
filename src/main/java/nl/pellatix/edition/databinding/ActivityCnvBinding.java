/*
 * Gives screen code typed access to the CNV layout's views through a binding; each field is final
 * and set exactly once, by the constructor.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The classic newspaper (CNV) screen: its page pager, the loading indicator and the container an
 * error page is shown in.
 */
public abstract class ActivityCnvBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutCnvActivityErrorFragmentContainer;

  @NonNull
  public final ProgressBar progressBarCnvActivity;

  @NonNull
  public final ViewPager2 viewPager2CnvActivityPages;

  /**
   * super receives the binding component, the root view and the number of observable fields the
   * binding watches; the three views are stored as given.
   */
  protected ActivityCnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutCnvActivityErrorFragmentContainer,
      ProgressBar progressBarCnvActivity, ViewPager2 viewPager2CnvActivityPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutCnvActivityErrorFragmentContainer = frameLayoutCnvActivityErrorFragmentContainer;
    this.progressBarCnvActivity = progressBarCnvActivity;
    this.viewPager2CnvActivityPages = viewPager2CnvActivityPages;
  }
}
