/*
 * Binds the data-switcher layout, exposing its previous, value and next text views. Inflating and
 * binding an existing view both end in bind, which needs all three ids present under a
 * LinearLayout root.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * A value between a previous and a next button; the archive month and year and the settings
 * count of stored editions include it.
 */
public final class DataSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsNextTextView;

  @NonNull
  public final TextView dsPreviousTextView;

  @NonNull
  public final TextView dsValueTextView;

  private DataSwitcherBinding(@NonNull LinearLayout rootView, @NonNull TextView dsNextTextView, @NonNull TextView dsPreviousTextView, @NonNull TextView dsValueTextView) {
    this.rootView = rootView;
    this.dsNextTextView = dsNextTextView;
    this.dsPreviousTextView = dsPreviousTextView;
    this.dsValueTextView = dsValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout_ attributes get no params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_switcher, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run next, previous, value; if two of them are absent, only the earlier one in this
      // order is reported.
      id = R.id.dsNextTextView;
      TextView dsNextTextView = rootView.findViewById(id);
      if (dsNextTextView == null) {
        break missingId;
      }

      id = R.id.dsPreviousTextView;
      TextView dsPreviousTextView = rootView.findViewById(id);
      if (dsPreviousTextView == null) {
        break missingId;
      }

      id = R.id.dsValueTextView;
      TextView dsValueTextView = rootView.findViewById(id);
      if (dsValueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DataSwitcherBinding((LinearLayout) rootView, dsNextTextView, dsPreviousTextView, dsValueTextView);
    }
    // The message carries the full resource name from getResourceName, in package:type/entry form,
    // for example one ending in id/dsValueTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
