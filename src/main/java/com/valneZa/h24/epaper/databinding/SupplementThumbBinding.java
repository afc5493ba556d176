/*
 * Binds a thumb layout: a FrameLayout root holding an ImageView and an overlay view. Both inflate
 * overloads produce an unattached tree, add it to the parent on request, and pass it to bind. bind
 * looks up the image first, then the overlay, and builds the binding only when both are found.
 * Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * A supplement's preview thumb, with the overlay shown while offline.
 */
public final class SupplementThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stImageView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View stOfflineOverlayView;

  private SupplementThumbBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView stImageView,
      @NonNull View stOfflineOverlayView) {
    this.rootView = rootView;
    this.stImageView = stImageView;
    this.stOfflineOverlayView = stOfflineOverlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below; true there needs a non-null parent.
    View root = inflater.inflate(R.layout.supplement_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementThumbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stImageView;
      // The assignment casts to ImageView, so a different view type under this id throws
      // ClassCastException here.
      ImageView stImageView = rootView.findViewById(id);
      if (stImageView == null) {
        break missingId;
      }

      id = R.id.stOfflineOverlayView;
      View stOfflineOverlayView = rootView.findViewById(id);
      if (stOfflineOverlayView == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; both children come from lookups under this same root.
      return new SupplementThumbBinding((FrameLayout) rootView, stImageView, stOfflineOverlayView);
    }
    // For example, a layout without the overlay leaves the block with R.id.stOfflineOverlayView
    // and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
