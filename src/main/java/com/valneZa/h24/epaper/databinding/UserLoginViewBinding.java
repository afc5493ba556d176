/*
 * Binds the user row layout: a LinearLayout root with a single name text. ToolbarBinding.bind and
 * MenuHeaderLoggedInStubBinding.bind call this class's bind on their include roots, so its checks
 * also guard those bindings. bind finds the name text by id and throws a NullPointerException
 * naming it when it is absent.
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
 * The logged-in user's name row, included by the toolbar and the logged-in menu header.
 */
public final class UserLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ulvUserNameTextView;

  private UserLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ulvUserNameTextView) {
    this.rootView = rootView;
    this.ulvUserNameTextView = ulvUserNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ulvUserNameTextView;
      TextView ulvUserNameTextView = rootView.findViewById(id);
      if (ulvUserNameTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which holds for includes only if their layout root
      // is one.
      return new UserLoginViewBinding((LinearLayout) rootView, ulvUserNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
