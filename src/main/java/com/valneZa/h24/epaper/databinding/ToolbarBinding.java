/*
 * Binds the toolbar layout, whose root is the Toolbar view. It exposes the help row, logo and
 * title as views and the included user row as a nested UserLoginViewBinding. bind looks up the
 * three views, then the include's root, and binds that root last, so the nested binding exists
 * only after every outer lookup succeeded. Any absent view, including the name text inside the
 * include, ends in a NullPointerException naming its id.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.ui.customElements.Toolbar;

import com.valneZa.h24.epaper.R;

/**
 * The root is the Toolbar itself: help button, logo and title, and the included user name row.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout toolbarHelpLinearLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * A binding rather than a view; the include's LinearLayout is reached through its getRoot.
   */
  @NonNull
  public final UserLoginViewBinding toolbarLoginContainer;

  private ToolbarBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout toolbarHelpLinearLayout,
      @NonNull ImageView toolbarLogo,
      @NonNull TextView toolbarTitleTextView,
      @NonNull UserLoginViewBinding toolbarLoginContainer) {
    this.rootView = rootView;
    this.toolbarHelpLinearLayout = toolbarHelpLinearLayout;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.toolbarLoginContainer = toolbarLoginContainer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout parameters only; the view is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbarHelpLinearLayout;
      LinearLayout toolbarHelpLinearLayout = rootView.findViewById(id);
      if (toolbarHelpLinearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      TextView toolbarTitleTextView = rootView.findViewById(id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLoginContainer;
      // The include's root is taken as a plain View, since UserLoginViewBinding.bind does its own
      // cast to LinearLayout.
      View toolbarLoginContainer = rootView.findViewById(id);
      if (toolbarLoginContainer == null) {
        break missingId;
      }
      // A missing ulvUserNameTextView inside the include throws from this nested bind, with the
      // inner id in the message.
      UserLoginViewBinding binding_toolbarLoginContainer = UserLoginViewBinding.bind(toolbarLoginContainer);

      // The root must be a Toolbar for this cast, or it fails with ClassCastException.
      return new ToolbarBinding((Toolbar) rootView, toolbarHelpLinearLayout, toolbarLogo, toolbarTitleTextView, binding_toolbarLoginContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
