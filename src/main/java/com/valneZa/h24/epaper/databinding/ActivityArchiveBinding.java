/*
 * Holds typed references to the archive layout's views. inflate turns the layout resource into a
 * view tree, then bind looks up each required view by id and builds the holder, or throws naming
 * the first view that is missing. The date switcher comes from an included layout, so it is kept
 * as its own binding rather than as a plain view. Callers reach the top of the tree through
 * getRoot.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The month and year switcher of the archive, its list of editions, the loading progress and
 * the text for a month without editions.
 */
public final class ActivityArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of ArchiveDataSwicherBinding.bind on the included switcher view, not the view
   * itself.
   */
  @NonNull
  public final ArchiveDataSwicherBinding aaDateSwitcher;

  @NonNull
  public final TextView aaEmptyTextView;

  @NonNull
  public final ProgressBar aaProgressBar;

  @NonNull
  public final RecyclerView aaRecyclerView;

  private ActivityArchiveBinding(@NonNull LinearLayout rootView, @NonNull ArchiveDataSwicherBinding aaDateSwitcher, @NonNull TextView aaEmptyTextView, @NonNull ProgressBar aaProgressBar, @NonNull RecyclerView aaRecyclerView) {
    this.rootView = rootView;
    this.aaDateSwitcher = aaDateSwitcher;
    this.aaEmptyTextView = aaEmptyTextView;
    this.aaProgressBar = aaProgressBar;
    this.aaRecyclerView = aaRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree stays detached, and the root's layout_
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below only on request, so bind
    // receives the layout's own root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aaDateSwitcher;
      View aaDateSwitcher = rootView.findViewById(id);
      if (aaDateSwitcher == null) {
        break missingId;
      }
      ArchiveDataSwicherBinding binding_aaDateSwitcher = ArchiveDataSwicherBinding.bind(aaDateSwitcher);

      id = R.id.aaEmptyTextView;
      TextView aaEmptyTextView = rootView.findViewById(id);
      if (aaEmptyTextView == null) {
        break missingId;
      }

      id = R.id.aaProgressBar;
      ProgressBar aaProgressBar = rootView.findViewById(id);
      if (aaProgressBar == null) {
        break missingId;
      }

      id = R.id.aaRecyclerView;
      RecyclerView aaRecyclerView = rootView.findViewById(id);
      if (aaRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityArchiveBinding((LinearLayout) rootView, binding_aaDateSwitcher, aaEmptyTextView, aaProgressBar, aaRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
