/*
 * Binds the onboarding push settings layout by finding its button container, push settings
 * fragment container and header text among the root's children. bind looks them up one by one
 * inside a labeled block and returns a binding only when all three exist. The first missing view
 * leaves the block and is reported by resource name. The button container is wrapped in its own
 * binding, so its children are reached through buttonContainer.
 */
package nl.pellatix.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import nl.pellatix.edition.R;

/**
 * View binding of fragment_onboarding_push_settings: the header, the push settings fragment and
 * the continue button container.
 */
public final class FragmentOnboardingPushSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncludeOnboardingButtonContainerBinding buttonContainer;

  @NonNull
  public final FragmentContainerView fragmentPushSettings;

  @NonNull
  public final TextView textHeader;

  private FragmentOnboardingPushSettingsBinding(@NonNull View rootView,
      @NonNull IncludeOnboardingButtonContainerBinding buttonContainer,
      @NonNull FragmentContainerView fragmentPushSettings, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.fragmentPushSettings = fragmentPushSettings;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout parameters. The view is added only when
    // attachToParent is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPushSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the view that was
      // missing.
      id = R.id.button_container;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // Only reached once the container exists; the included layout gets its own binding here,
      // before the other two views are checked.
      IncludeOnboardingButtonContainerBinding binding_buttonContainer = IncludeOnboardingButtonContainerBinding.bind(buttonContainer);

      id = R.id.fragment_push_settings;
      FragmentContainerView fragmentPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettings == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new FragmentOnboardingPushSettingsBinding(rootView, binding_buttonContainer,
          fragmentPushSettings, textHeader);
    }
    // Example: if text_header is absent, id still holds R.id.text_header, and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
