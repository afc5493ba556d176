/*
 * Binds a layout that exposes no child views, keeping only its root. bind does no lookups and no
 * cast, so it accepts any view and never throws.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * An empty row that spaces the side menu's links from its main entries.
 */
public final class ItemMenuEmptySpaceBinding implements ViewBinding {
  /**
   * Typed as plain View, so the layout's root may be any view class.
   */
  @NonNull
  private final View rootView;

  private ItemMenuEmptySpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_menu_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuEmptySpaceBinding bind(@NonNull View rootView) {
    return new ItemMenuEmptySpaceBinding(rootView);
  }
}
