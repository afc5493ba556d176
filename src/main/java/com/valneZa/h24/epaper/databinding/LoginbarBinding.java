/*
 * Binds the login bar layout, exposing its eight children (four texts, a button, an image and the
 * two input fields) as final fields. Both inflate overloads build the view tree unattached, add it
 * to the parent if asked, then hand it to bind. bind looks up the children one by one and
 * constructs the binding only if every lookup succeeds, so code holding a binding can use each
 * field without null checks. A layout lacking a child ends in a NullPointerException that names
 * that child's resource.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.ui.customElements.LoginBar;

import com.valneZa.h24.epaper.R;

/**
 * The root is the LoginBar itself: the collapsed login button, and the form shown when it expands.
 */
public final class LoginbarBinding implements ViewBinding {
  @NonNull
  private final LoginBar rootView;

  @NonNull
  public final TextView loginbarActivateAccountTextView;

  @NonNull
  public final Button loginbarBigLoginButton;

  @NonNull
  public final ImageView loginbarCollapseImageView;

  @NonNull
  public final TextView loginbarForgotPasswordTextView;

  /**
   * Declared as TextView to match the lookup in bind, so Button-specific calls on it need a cast.
   */
  @NonNull
  public final TextView loginbarLoginButton;

  @NonNull
  public final TextView loginbarRegisterTextView;

  @NonNull
  public final EditText loginbarUserNameEditText;

  @NonNull
  public final EditText loginbarUserPasswordEditText;

  private LoginbarBinding(@NonNull LoginBar rootView,
      @NonNull TextView loginbarActivateAccountTextView,
      @NonNull Button loginbarBigLoginButton,
      @NonNull ImageView loginbarCollapseImageView,
      @NonNull TextView loginbarForgotPasswordTextView,
      @NonNull TextView loginbarLoginButton,
      @NonNull TextView loginbarRegisterTextView,
      @NonNull EditText loginbarUserNameEditText,
      @NonNull EditText loginbarUserPasswordEditText) {
    this.rootView = rootView;
    this.loginbarActivateAccountTextView = loginbarActivateAccountTextView;
    this.loginbarBigLoginButton = loginbarBigLoginButton;
    this.loginbarCollapseImageView = loginbarCollapseImageView;
    this.loginbarForgotPasswordTextView = loginbarForgotPasswordTextView;
    this.loginbarLoginButton = loginbarLoginButton;
    this.loginbarRegisterTextView = loginbarRegisterTextView;
    this.loginbarUserNameEditText = loginbarUserNameEditText;
    this.loginbarUserPasswordEditText = loginbarUserPasswordEditText;
  }

  @Override
  @NonNull
  public LoginBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so layout parameters follow the parent's type while
    // attaching stays with the check below; true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.loginbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the message names the
      // earliest, e.g. loginbarActivateAccountTextView before loginbarUserPasswordEditText.
      id = R.id.loginbarActivateAccountTextView;
      TextView loginbarActivateAccountTextView = rootView.findViewById(id);
      if (loginbarActivateAccountTextView == null) {
        break missingId;
      }

      id = R.id.loginbarBigLoginButton;
      Button loginbarBigLoginButton = rootView.findViewById(id);
      if (loginbarBigLoginButton == null) {
        break missingId;
      }

      id = R.id.loginbarCollapseImageView;
      ImageView loginbarCollapseImageView = rootView.findViewById(id);
      if (loginbarCollapseImageView == null) {
        break missingId;
      }

      id = R.id.loginbarForgotPasswordTextView;
      TextView loginbarForgotPasswordTextView = rootView.findViewById(id);
      if (loginbarForgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.loginbarLoginButton;
      // findViewById's generic result is cast to the declared type at the assignment, so a view of
      // an unrelated type under this id fails with ClassCastException, not with the missing-view
      // path.
      TextView loginbarLoginButton = rootView.findViewById(id);
      if (loginbarLoginButton == null) {
        break missingId;
      }

      id = R.id.loginbarRegisterTextView;
      TextView loginbarRegisterTextView = rootView.findViewById(id);
      if (loginbarRegisterTextView == null) {
        break missingId;
      }

      id = R.id.loginbarUserNameEditText;
      EditText loginbarUserNameEditText = rootView.findViewById(id);
      if (loginbarUserNameEditText == null) {
        break missingId;
      }

      id = R.id.loginbarUserPasswordEditText;
      EditText loginbarUserPasswordEditText = rootView.findViewById(id);
      if (loginbarUserPasswordEditText == null) {
        break missingId;
      }

      // The root must be a LoginBar, or this cast throws ClassCastException; the binding keeps the
      // view objects found above.
      return new LoginbarBinding((LoginBar) rootView, loginbarActivateAccountTextView, loginbarBigLoginButton, loginbarCollapseImageView, loginbarForgotPasswordTextView, loginbarLoginButton, loginbarRegisterTextView, loginbarUserNameEditText, loginbarUserPasswordEditText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
