/*
 * Holds typed references to a button layout: a ConstraintLayout root with an image view and a text
 * view under the ids bbsImageView and bbsTextView. inflate creates the view tree, and bind checks
 * the image before the text, returning the binding or throwing with the name of the missing id.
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

public final class BigButtonStrokeRedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The white-stroke button binding looks up the same two ids, so the field names match across
   * both button bindings.
   */
  @NonNull
  public final ImageView bbsImageView;

  @NonNull
  public final TextView bbsTextView;

  private BigButtonStrokeRedBinding(@NonNull ConstraintLayout rootView,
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
  public static BigButtonStrokeRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigButtonStrokeRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates big_button_stroke_red without attaching, so root is the view that bind casts to
    // ConstraintLayout; attaching on request follows.
    View root = inflater.inflate(R.layout.big_button_stroke_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigButtonStrokeRedBinding bind(@NonNull View rootView) {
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

      return new BigButtonStrokeRedBinding((ConstraintLayout) rootView, bbsImageView, bbsTextView);
    }
    // Only reached by breaking out, when id holds bbsImageView or bbsTextView, whichever lookup
    // first came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
