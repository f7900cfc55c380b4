/*
 * View binding for the subscription info activity layout, with a LinearLayout root holding a
 * toolbar and an included component. The inflate overloads load the layout and pass its root to
 * bind, which finds both children by id. bind also delegates the component to
 * ComponentSubscriptionInfoBinding.bind, so that component's required views must exist too. bind
 * stops at the first missing view and throws a NullPointerException naming it.
 */
package nl.pellatix.edition.feature.component.temptation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.pellatix.edition.feature.component.temptation.R;

public final class ActivitySubscriptionInfoDpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included component whose root view has the id scrollView. Reach its text views
   * and guidelines through this field.
   */
  @NonNull
  public final ComponentSubscriptionInfoBinding scrollView;

  @NonNull
  public final Toolbar subscriptionInfoToolbar;

  private ActivitySubscriptionInfoDpgBinding(@NonNull LinearLayout rootView,
      @NonNull ComponentSubscriptionInfoBinding scrollView,
      @NonNull Toolbar subscriptionInfoToolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.subscriptionInfoToolbar = subscriptionInfoToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root stands alone until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivitySubscriptionInfoDpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionInfoDpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not the parent.
    // Attaching is done by hand afterwards, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_subscription_info_dpg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionInfoDpgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // If one of the component's required views is missing, this call throws its own exception
      // before the toolbar is looked up.
      ComponentSubscriptionInfoBinding binding_scrollView = ComponentSubscriptionInfoBinding.bind(scrollView);

      id = R.id.subscriptionInfoToolbar;
      Toolbar subscriptionInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoToolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivitySubscriptionInfoDpgBinding((LinearLayout) rootView, binding_scrollView,
          subscriptionInfoToolbar);
    }
    // For example, a layout without the toolbar leaves id at R.id.subscriptionInfoToolbar, and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
