/*
 * Gives typed access to the in-app browser layout: a LinearLayout root with three image buttons
 * for back, forward and refresh, a RelativeLayout button container, a progress bar and an
 * HTML5WebView. inflate turns the layout into views, and bind resolves the six ids in the order
 * the fields are declared, returning a binding only when all exist.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.misc.ui.widgets.HTML5WebView;
import com.valneZa.h24.epaper.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton awBrowserBack;

  @NonNull
  public final ImageButton awBrowserForward;

  @NonNull
  public final ImageButton awBrowserRefresh;

  @NonNull
  public final RelativeLayout awButtonContainer;

  @NonNull
  public final ProgressBar awProgressBar;

  /**
   * Typed as the custom HTML5WebView, so the view under awWebView must be of that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HTML5WebView awWebView;

  /**
   * Private; only bind calls it, after each of the six views has been found, so every public field
   * is non-null.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton awBrowserBack, @NonNull ImageButton awBrowserForward,
      @NonNull ImageButton awBrowserRefresh, @NonNull RelativeLayout awButtonContainer,
      @NonNull ProgressBar awProgressBar, @NonNull HTML5WebView awWebView) {
    this.rootView = rootView;
    this.awBrowserBack = awBrowserBack;
    this.awBrowserForward = awBrowserForward;
    this.awBrowserRefresh = awBrowserRefresh;
    this.awButtonContainer = awButtonContainer;
    this.awProgressBar = awProgressBar;
    this.awWebView = awWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root; attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.awBrowserBack;
      ImageButton awBrowserBack = rootView.findViewById(id);
      if (awBrowserBack == null) {
        break missingId;
      }

      id = R.id.awBrowserForward;
      ImageButton awBrowserForward = rootView.findViewById(id);
      if (awBrowserForward == null) {
        break missingId;
      }

      id = R.id.awBrowserRefresh;
      ImageButton awBrowserRefresh = rootView.findViewById(id);
      if (awBrowserRefresh == null) {
        break missingId;
      }

      // The container is looked up from the root like the buttons, so findViewById reaches it at
      // any depth, not only as a direct child.
      id = R.id.awButtonContainer;
      RelativeLayout awButtonContainer = rootView.findViewById(id);
      if (awButtonContainer == null) {
        break missingId;
      }

      id = R.id.awProgressBar;
      ProgressBar awProgressBar = rootView.findViewById(id);
      if (awProgressBar == null) {
        break missingId;
      }

      id = R.id.awWebView;
      HTML5WebView awWebView = rootView.findViewById(id);
      if (awWebView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, awBrowserBack, awBrowserForward,
          awBrowserRefresh, awButtonContainer, awProgressBar, awWebView);
    }
    // id still holds the last id tried, for example awProgressBar when the first four were found,
    // so the message names that single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
