/*
 * Binds the white-stroke button layout, a ConstraintLayout root with an image and a text view,
 * into an object with typed fields for both. Either inflate overload inflates
 * big_button_stroke_white and calls bind, which looks up the image id and then the text id and
 * throws naming the first one it cannot find.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

public final class BigButtonStrokeWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ids as in BigButtonStrokeRedBinding; only the class and the inflated layout resource
   * differ between the two.
   */
  @NonNull
  public final ImageView bbsImageView;

  @NonNull
  public final TextView bbsTextView;

  private BigButtonStrokeWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bbsImageView, @NonNull TextView bbsTextView) {
    this.rootView = rootView;
    this.bbsImageView = bbsImageView;
    this.bbsTextView = bbsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigButtonStrokeWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigButtonStrokeWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root itself reaches bind; the parent is added to
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.big_button_stroke_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigButtonStrokeWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bbsImageView;
      ImageView bbsImageView = rootView.findViewById(id);
      if (bbsImageView == null) {
        break missingId;
      }

      id = R.id.bbsTextView;
      TextView bbsTextView = rootView.findViewById(id);
      if (bbsTextView == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point, so the cast of the root is the only step left
      // that can fail.
      return new BigButtonStrokeWhiteBinding((ConstraintLayout) rootView, bbsImageView,
          bbsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
