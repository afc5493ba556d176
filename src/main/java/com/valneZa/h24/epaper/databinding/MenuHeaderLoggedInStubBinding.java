/*
 * Binds the logged-in header stub: a LinearLayout root, a logout text, and an included user row.
 * bind first finds the logout text and the include's root by id. It then binds that root with
 * UserLoginViewBinding.bind, so the nested binding is built only after its container is found and
 * has passed its own checks. A missing view, outer or inner, ends in a NullPointerException naming
 * its id.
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
 * The header's logged-in stub: the user's name and the logout link.
 */
public final class MenuHeaderLoggedInStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imhliLogoutTextView;

  @NonNull
  public final UserLoginViewBinding imhliUserContainer;

  private MenuHeaderLoggedInStubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imhliLogoutTextView,
      @NonNull UserLoginViewBinding imhliUserContainer) {
    this.rootView = rootView;
    this.imhliLogoutTextView = imhliLogoutTextView;
    this.imhliUserContainer = imhliUserContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderLoggedInStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderLoggedInStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.menu_header_logged_in_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderLoggedInStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imhliLogoutTextView;
      TextView imhliLogoutTextView = rootView.findViewById(id);
      if (imhliLogoutTextView == null) {
        break missingId;
      }

      id = R.id.imhliUserContainer;
      // The include is fetched as a plain View because only its binding is stored;
      // UserLoginViewBinding.bind then needs it to be a LinearLayout holding ulvUserNameTextView.
      View imhliUserContainer = rootView.findViewById(id);
      if (imhliUserContainer == null) {
        break missingId;
      }
      // If the inner name text is missing, the exception is thrown from UserLoginViewBinding.bind
      // with that inner id, not by this method's missingId path.
      UserLoginViewBinding binding_imhliUserContainer = UserLoginViewBinding.bind(imhliUserContainer);

      // The root cast requires a LinearLayout; another root type fails with ClassCastException.
      return new MenuHeaderLoggedInStubBinding((LinearLayout) rootView, imhliLogoutTextView, binding_imhliUserContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
