/*
 * Binds the story pager's bottom-bar layout to typed fields for its two icon-and-label pairs. Both
 * inflate overloads inflate the layout and then call bind. Callers holding an already inflated
 * view can call bind directly. bind finds each control by id under the root and builds the binding
 * only when all four are present; otherwise it throws, naming the first id not found.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The share and font size buttons of the story pager's bottom bar.
 */
public final class BottomBarStoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bbsdFontSizeImageView;

  @NonNull
  public final TextView bbsdFontSizeTextView;

  @NonNull
  public final ImageView bbsdShareImageView;

  @NonNull
  public final TextView bbsdShareTextView;

  /**
   * Private, so bind is the only way in, and each non-null field is always a view that bind
   * actually found.
   */
  private BottomBarStoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bbsdFontSizeImageView, @NonNull TextView bbsdFontSizeTextView,
      @NonNull ImageView bbsdShareImageView, @NonNull TextView bbsdShareTextView) {
    this.rootView = rootView;
    this.bbsdFontSizeImageView = bbsdFontSizeImageView;
    this.bbsdFontSizeTextView = bbsdFontSizeTextView;
    this.bbsdShareImageView = bbsdShareImageView;
    this.bbsdShareTextView = bbsdShareTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent instead of the layout root that bind expects; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.bottom_bar_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarStoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.bbsdFontSizeImageView;
      ImageView bbsdFontSizeImageView = rootView.findViewById(id);
      if (bbsdFontSizeImageView == null) {
        break missingId;
      }

      id = R.id.bbsdFontSizeTextView;
      TextView bbsdFontSizeTextView = rootView.findViewById(id);
      if (bbsdFontSizeTextView == null) {
        break missingId;
      }

      id = R.id.bbsdShareImageView;
      ImageView bbsdShareImageView = rootView.findViewById(id);
      if (bbsdShareImageView == null) {
        break missingId;
      }

      id = R.id.bbsdShareTextView;
      TextView bbsdShareTextView = rootView.findViewById(id);
      if (bbsdShareTextView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomBarStoryDetailsBinding((LinearLayout) rootView, bbsdFontSizeImageView,
          bbsdFontSizeTextView, bbsdShareImageView, bbsdShareTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
