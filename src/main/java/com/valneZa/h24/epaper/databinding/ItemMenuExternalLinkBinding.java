/*
 * Binds a menu link layout with one title text view under a FrameLayout root. inflate routes to
 * bind, which looks up the title and throws with its resource name when it is absent.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * A side-menu link to a web page or the store: its title, ending in the external-link arrow.
 */
public final class ItemMenuExternalLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imelTitleTextView;

  private ItemMenuExternalLinkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imelTitleTextView) {
    this.rootView = rootView;
    this.imelTitleTextView = imelTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.item_menu_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuExternalLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a break here always reports this id.
      id = R.id.imelTitleTextView;
      TextView imelTitleTextView = rootView.findViewById(id);
      if (imelTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemMenuExternalLinkBinding((FrameLayout) rootView, imelTitleTextView);
    }
    // The name comes back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
