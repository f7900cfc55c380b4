/*
 * Gives typed access to the clickout layout: a ConstraintLayout root holding a nested
 * ConstraintLayout button, an AppCompatImageView icon and a TextView label. inflate creates the
 * layout and forwards it to bind. bind resolves the three ids in button, icon, text order and
 * builds the holder only when all of them are present.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgClickoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickoutButton;

  @NonNull
  public final AppCompatImageView clickoutIcon;

  @NonNull
  public final TextView clickoutText;

  private McdpgClickoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickoutButton, @NonNull AppCompatImageView clickoutIcon,
      @NonNull TextView clickoutText) {
    this.rootView = rootView;
    this.clickoutButton = clickoutButton;
    this.clickoutIcon = clickoutIcon;
    this.clickoutText = clickoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgClickoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false sizes the root's layout params for that parent
    // while still returning the inflated root itself; a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.mcdpg_clickout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgClickoutViewBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried. For
    // example, if the icon is absent, id is R.id.clickout_icon, the button result is discarded and
    // the text is never looked up.
    missingId: {
      id = R.id.clickout_button;
      ConstraintLayout clickoutButton = ViewBindings.findChildViewById(rootView, id);
      if (clickoutButton == null) {
        break missingId;
      }

      id = R.id.clickout_icon;
      AppCompatImageView clickoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickoutIcon == null) {
        break missingId;
      }

      id = R.id.clickout_text;
      TextView clickoutText = ViewBindings.findChildViewById(rootView, id);
      if (clickoutText == null) {
        break missingId;
      }

      return new McdpgClickoutViewBinding((ConstraintLayout) rootView, clickoutButton, clickoutIcon,
          clickoutText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // NullPointerException message, so a binding that constructs at all has every field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
