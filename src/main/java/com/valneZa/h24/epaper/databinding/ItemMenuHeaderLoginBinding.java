/*
 * Binds the menu header layout: a FrameLayout root, two ViewStubs and an optional close button.
 * bind requires both stubs but tolerates a missing close button, leaving that field null. An
 * inflated ViewStub is removed from the hierarchy, so bind has to run before either stub is
 * inflated. Otherwise its lookup no longer returns the stub and bind throws.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The side menu's header. One of its two stubs is inflated: the login button or the user's name with
 * logout. The close button is missing from layouts that have no room for it.
 */
public final class ItemMenuHeaderLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the layout has no view with this id, so check it before use.
   */
  @Nullable
  public final ImageButton imhlCloseImageButton;

  /**
   * Holds the stub itself; inflating it replaces the stub in the layout, and this field keeps
   * pointing at the removed stub.
   */
  @NonNull
  public final ViewStub imhlLoggedInStub;

  @NonNull
  public final ViewStub imhlLoginStub;

  private ItemMenuHeaderLoginBinding(@NonNull FrameLayout rootView,
      @Nullable ImageButton imhlCloseImageButton,
      @NonNull ViewStub imhlLoggedInStub,
      @NonNull ViewStub imhlLoginStub) {
    this.rootView = rootView;
    this.imhlCloseImageButton = imhlCloseImageButton;
    this.imhlLoggedInStub = imhlLoggedInStub;
    this.imhlLoginStub = imhlLoginStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_header_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up without a check and before id is set, so its absence never reaches the exception
      // path.
      ImageButton imhlCloseImageButton = rootView.findViewById(R.id.imhlCloseImageButton);
      id = R.id.imhlLoggedInStub;
      ViewStub imhlLoggedInStub = rootView.findViewById(id);
      if (imhlLoggedInStub == null) {
        break missingId;
      }

      id = R.id.imhlLoginStub;
      ViewStub imhlLoginStub = rootView.findViewById(id);
      if (imhlLoginStub == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemMenuHeaderLoginBinding((FrameLayout) rootView, imhlCloseImageButton, imhlLoggedInStub, imhlLoginStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
