/*
 * Binds the contact layout. inflate builds the view tree, and bind finds the mail button and the
 * FAQ button's included layout by id, wrapping the latter in its own binding, before building this
 * holder. A missing view stops bind with a NullPointerException that names its resource.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The support mail button and the included FAQ button of the contact screen.
 */
public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acEmailButton;

  @NonNull
  public final BigButtonStrokeRedBinding acFAQButtonContainer;

  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull TextView acEmailButton, @NonNull BigButtonStrokeRedBinding acFAQButtonContainer) {
    this.rootView = rootView;
    this.acEmailButton = acEmailButton;
    this.acFAQButtonContainer = acFAQButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it;
    // attaching is done by hand below, so that bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acEmailButton;
      TextView acEmailButton = rootView.findViewById(id);
      if (acEmailButton == null) {
        break missingId;
      }

      id = R.id.acFAQButtonContainer;
      // Looked up as a plain View because only its presence is checked here;
      // BigButtonStrokeRedBinding.bind then gives the typed wrapper.
      View acFAQButtonContainer = rootView.findViewById(id);
      if (acFAQButtonContainer == null) {
        break missingId;
      }
      BigButtonStrokeRedBinding binding_acFAQButtonContainer = BigButtonStrokeRedBinding.bind(acFAQButtonContainer);

      return new ActivityContactBinding((LinearLayout) rootView, acEmailButton, binding_acFAQButtonContainer);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, if both
    // views were absent, the mail button's name is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
