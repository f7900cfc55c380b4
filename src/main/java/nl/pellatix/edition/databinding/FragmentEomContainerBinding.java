/*
 * Wraps a layout whose root is itself a FragmentContainerView, so the root and the
 * fragmentContainerView field are the same object. inflate always inflates without attaching and
 * adds the root afterwards when asked. bind casts the given view without any child lookup.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import nl.pellatix.edition.R;

/**
 * View binding of fragment_eom_container: a fragment container that holds the slim edition.
 */
public final class FragmentEomContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentEomContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. With attachToParent true the
    // view is then added, and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_eom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEomContainerBinding bind(@NonNull View rootView) {
    // The explicit check turns a null view into a NullPointerException naming rootView. A root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
    return new FragmentEomContainerBinding(fragmentContainerView, fragmentContainerView);
  }
}
