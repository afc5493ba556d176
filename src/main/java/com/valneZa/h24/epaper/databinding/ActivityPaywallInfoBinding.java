/*
 * Binds the paywall info layout, a LinearLayout with a toolbar and five text views. inflate turns
 * the resource into views, and bind looks each one up by id in alphabetical order of field name.
 * It stops at the first absent view with a NullPointerException carrying that view's resource
 * name. The fields are final and set once, so a holder always refers to the views of one tree.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The toolbar and the Piano, OIDC and paywall texts of the paywall info screen.
 */
public final class ActivityPaywallInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apiOIDCStatusTextView;

  @NonNull
  public final TextView apiOIDCTypeTextView;

  @NonNull
  public final TextView apiPaywallInfoTextView;

  @NonNull
  public final TextView apiPianoStatusTextView;

  @NonNull
  public final TextView apiPianoTypeTextView;

  /**
   * This is the androidx Toolbar, so the layout must declare that class or a subclass under this
   * id, not the platform Toolbar.
   */
  @NonNull
  public final Toolbar apiToolbar;

  private ActivityPaywallInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView apiOIDCStatusTextView, @NonNull TextView apiOIDCTypeTextView, @NonNull TextView apiPaywallInfoTextView, @NonNull TextView apiPianoStatusTextView, @NonNull TextView apiPianoTypeTextView, @NonNull Toolbar apiToolbar) {
    this.rootView = rootView;
    this.apiOIDCStatusTextView = apiOIDCStatusTextView;
    this.apiOIDCTypeTextView = apiOIDCTypeTextView;
    this.apiPaywallInfoTextView = apiPaywallInfoTextView;
    this.apiPianoStatusTextView = apiPianoStatusTextView;
    this.apiPianoTypeTextView = apiPianoTypeTextView;
    this.apiToolbar = apiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view stays unattached and its root layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the flag is forced to false so the call yields
    // the layout root, and addView runs afterwards if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_paywall_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apiOIDCStatusTextView;
      TextView apiOIDCStatusTextView = rootView.findViewById(id);
      if (apiOIDCStatusTextView == null) {
        break missingId;
      }

      id = R.id.apiOIDCTypeTextView;
      TextView apiOIDCTypeTextView = rootView.findViewById(id);
      if (apiOIDCTypeTextView == null) {
        break missingId;
      }

      id = R.id.apiPaywallInfoTextView;
      TextView apiPaywallInfoTextView = rootView.findViewById(id);
      if (apiPaywallInfoTextView == null) {
        break missingId;
      }

      id = R.id.apiPianoStatusTextView;
      TextView apiPianoStatusTextView = rootView.findViewById(id);
      if (apiPianoStatusTextView == null) {
        break missingId;
      }

      id = R.id.apiPianoTypeTextView;
      TextView apiPianoTypeTextView = rootView.findViewById(id);
      if (apiPianoTypeTextView == null) {
        break missingId;
      }

      id = R.id.apiToolbar;
      // Looked up last, after all five text views; if the toolbar alone is missing, the message
      // names apiToolbar.
      Toolbar apiToolbar = rootView.findViewById(id);
      if (apiToolbar == null) {
        break missingId;
      }

      // The cast of rootView relies on the layout's root being a LinearLayout.
      return new ActivityPaywallInfoBinding((LinearLayout) rootView, apiOIDCStatusTextView, apiOIDCTypeTextView, apiPaywallInfoTextView, apiPianoStatusTextView, apiPianoTypeTextView, apiToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/name form, so the message shows the
    // id's name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
