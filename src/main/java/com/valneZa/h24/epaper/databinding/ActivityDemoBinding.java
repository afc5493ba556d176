/*
 * Binds the demo layout, whose root is a FrameLayout holding a progress bar and an edition list.
 * inflate creates the tree and hands its root to bind, which looks up both views by id in that
 * order. If either is absent, bind fails at once with the resource name of the first one missing.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The demo edition list and its loading progress.
 */
public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar adProgressBar;

  @NonNull
  public final RecyclerView adRecyclerView;

  private ActivityDemoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar adProgressBar, @NonNull RecyclerView adRecyclerView) {
    this.rootView = rootView;
    this.adProgressBar = adProgressBar;
    this.adRecyclerView = adRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adProgressBar;
      // findViewById searches the root itself and all its descendants, so these views need not be
      // direct children.
      ProgressBar adProgressBar = rootView.findViewById(id);
      if (adProgressBar == null) {
        break missingId;
      }

      id = R.id.adRecyclerView;
      RecyclerView adRecyclerView = rootView.findViewById(id);
      if (adRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails if the layout's root is not a
      // FrameLayout.
      return new ActivityDemoBinding((FrameLayout) rootView, adProgressBar, adRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
