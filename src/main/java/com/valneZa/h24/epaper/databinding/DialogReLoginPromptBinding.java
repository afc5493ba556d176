/*
 * Binds the re-login dialog layout so its two buttons and its message text can be reached without
 * repeated lookups. The overloads inflate the layout and defer to bind. bind checks the close
 * button, the login button and the message in that order, and throws with the resource name of the
 * first missing view.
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
 * The re-login prompt: its message, the login button and the close button.
 */
public final class DialogReLoginPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button drlpCloseButton;

  @NonNull
  public final Button drlpLoginButton;

  @NonNull
  public final TextView drlpMessageTextView;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private DialogReLoginPromptBinding(@NonNull LinearLayout rootView,
      @NonNull Button drlpCloseButton,
      @NonNull Button drlpLoginButton,
      @NonNull TextView drlpMessageTextView) {
    this.rootView = rootView;
    this.drlpCloseButton = drlpCloseButton;
    this.drlpLoginButton = drlpLoginButton;
    this.drlpMessageTextView = drlpMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done by hand
    // below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_re_login_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReLoginPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first failing lookup reaches the exception; once a break happens, the later views
      // are not searched.
      id = R.id.drlpCloseButton;
      Button drlpCloseButton = rootView.findViewById(id);
      if (drlpCloseButton == null) {
        break missingId;
      }

      id = R.id.drlpLoginButton;
      Button drlpLoginButton = rootView.findViewById(id);
      if (drlpLoginButton == null) {
        break missingId;
      }

      id = R.id.drlpMessageTextView;
      TextView drlpMessageTextView = rootView.findViewById(id);
      if (drlpMessageTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind rejects a view from any layout whose root is another
      // type.
      return new DialogReLoginPromptBinding((LinearLayout) rootView, drlpCloseButton, drlpLoginButton, drlpMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
