/*
 * Binds the subscription row layout, a LinearLayout with name and price text views. inflate defers
 * to bind, which stops at the first missing view and throws with its resource name.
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
 * The subscription offer row of the side menu: product name and price.
 */
public final class ItemMenuAboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imaNameTextView;

  @NonNull
  public final TextView imaPriceTextView;

  /**
   * Called only by bind, once both views are known to exist.
   */
  private ItemMenuAboBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imaNameTextView,
      @NonNull TextView imaPriceTextView) {
    this.rootView = rootView;
    this.imaNameTextView = imaNameTextView;
    this.imaPriceTextView = imaPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAboBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, which keeps the returned view the row root for bind.
    View root = inflater.inflate(R.layout.item_menu_abo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imaNameTextView;
      TextView imaNameTextView = rootView.findViewById(id);
      if (imaNameTextView == null) {
        break missingId;
      }

      // Reached only when the name view was found; a row missing both views reports the name id.
      id = R.id.imaPriceTextView;
      TextView imaPriceTextView = rootView.findViewById(id);
      if (imaPriceTextView == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ItemMenuAboBinding((LinearLayout) rootView, imaNameTextView, imaPriceTextView);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/imaPriceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
