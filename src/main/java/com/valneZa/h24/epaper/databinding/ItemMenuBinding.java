/*
 * Binds a menu entry layout: a FrameLayout root with a title text view and a separate plain view.
 * inflate delegates to bind, which requires both ids and throws with the name of the first missing
 * one.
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
 * A main entry of the side menu: its title under a selectable overlay.
 */
public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so any widget with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View imSelectableView;

  @NonNull
  public final TextView imTitleTextView;

  private ItemMenuBinding(@NonNull FrameLayout rootView,
      @NonNull View imSelectableView,
      @NonNull TextView imTitleTextView) {
    this.rootView = rootView;
    this.imSelectableView = imSelectableView;
    this.imTitleTextView = imTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imSelectableView;
      // Checked before the title, so this is the view reported when both are absent.
      View imSelectableView = rootView.findViewById(id);
      if (imSelectableView == null) {
        break missingId;
      }

      id = R.id.imTitleTextView;
      TextView imTitleTextView = rootView.findViewById(id);
      if (imTitleTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemMenuBinding((FrameLayout) rootView, imSelectableView, imTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
