/*
 * Binds one intro page layout: a FrameLayout root holding an image view and a text view. bind
 * requires both ids, and both inflate overloads route through it.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * One intro page: its image and the skip button.
 */
public final class IntroViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIntroImageView;

  @NonNull
  public final TextView ivSkipButtonView;

  private IntroViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIntroImageView, @NonNull TextView ivSkipButtonView) {
    this.rootView = rootView;
    this.ivIntroImageView = ivIntroImageView;
    this.ivSkipButtonView = ivSkipButtonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the layout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so a layout lacking both views reports the image id.
      id = R.id.ivIntroImageView;
      ImageView ivIntroImageView = rootView.findViewById(id);
      if (ivIntroImageView == null) {
        break missingId;
      }

      id = R.id.ivSkipButtonView;
      TextView ivSkipButtonView = rootView.findViewById(id);
      if (ivSkipButtonView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new IntroViewBinding((FrameLayout) rootView, ivIntroImageView, ivSkipButtonView);
    }
    // Turns the int id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
