/*
 * Binds the login header stub: a LinearLayout root holding a login button and a text view. Both
 * inflate overloads create the view unattached, attach it if asked, and call bind. bind checks the
 * button first and then the text, and it returns a binding only when both exist. The first absent
 * id is turned into its resource name for the NullPointerException it throws.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The header's login stub: login button and the note for subscribers who are not logged in.
 */
public final class MenuHeaderLoginStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button imhlLoginButton;

  @NonNull
  public final TextView imhlMonthlyAboInTextView;

  private MenuHeaderLoginStubBinding(@NonNull LinearLayout rootView,
      @NonNull Button imhlLoginButton,
      @NonNull TextView imhlMonthlyAboInTextView) {
    this.rootView = rootView;
    this.imhlLoginButton = imhlLoginButton;
    this.imhlMonthlyAboInTextView = imhlMonthlyAboInTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderLoginStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderLoginStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the view is added below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_header_login_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderLoginStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imhlLoginButton;
      // A view under this id that is not a Button fails with ClassCastException at this assignment
      // rather than being reported as missing.
      Button imhlLoginButton = rootView.findViewById(id);
      if (imhlLoginButton == null) {
        break missingId;
      }

      id = R.id.imhlMonthlyAboInTextView;
      TextView imhlMonthlyAboInTextView = rootView.findViewById(id);
      if (imhlMonthlyAboInTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the fields keep the found views themselves.
      return new MenuHeaderLoginStubBinding((LinearLayout) rootView, imhlLoginButton, imhlMonthlyAboInTextView);
    }
    // For example, a layout lacking the text view gives a message ending in its name, built from
    // the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
