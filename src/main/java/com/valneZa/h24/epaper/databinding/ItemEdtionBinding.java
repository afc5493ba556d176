/*
 * Binds one edition row layout: a ConstraintLayout root with nine views, including image, text and
 * progress widgets and two frame containers. Both inflate overloads inflate the layout without
 * attaching it, attach it by hand when asked, and then call bind. bind searches the nine ids in
 * declaration order. It returns a binding only if every one is found, so callers can use each
 * field without null checks.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * One edition of the list: preview, date, status (price, download, progress or downloaded), the
 * supplements as thumbs and text rows, and the name and close button of an opened supplement.
 */
public final class ItemEdtionBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind was given and that getRoot returns; the other fields are views
   * found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ieCloseSupplementButton;

  @NonNull
  public final TextView ieDateTextView;

  @NonNull
  public final ImageView ieDownloadedImageView;

  @NonNull
  public final ImageView iePreviewImageView;

  @NonNull
  public final ProgressBar ieProgressBar;

  @NonNull
  public final TextView ieStatusTextView;

  @NonNull
  public final TextView ieSupplementName;

  /**
   * The two containers are plain FrameLayouts; this binding holds them but adds no child views to
   * them.
   */
  @NonNull
  public final FrameLayout ieSupplementsImagesContainer;

  @NonNull
  public final FrameLayout ieSupplementsItemsContainer;

  /**
   * Private, so instances come only from bind, and each field holds a view that bind has already
   * null-checked.
   */
  private ItemEdtionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ieCloseSupplementButton,
      @NonNull TextView ieDateTextView,
      @NonNull ImageView ieDownloadedImageView,
      @NonNull ImageView iePreviewImageView,
      @NonNull ProgressBar ieProgressBar,
      @NonNull TextView ieStatusTextView,
      @NonNull TextView ieSupplementName,
      @NonNull FrameLayout ieSupplementsImagesContainer,
      @NonNull FrameLayout ieSupplementsItemsContainer) {
    this.rootView = rootView;
    this.ieCloseSupplementButton = ieCloseSupplementButton;
    this.ieDateTextView = ieDateTextView;
    this.ieDownloadedImageView = ieDownloadedImageView;
    this.iePreviewImageView = iePreviewImageView;
    this.ieProgressBar = ieProgressBar;
    this.ieStatusTextView = ieStatusTextView;
    this.ieSupplementName = ieSupplementName;
    this.ieSupplementsImagesContainer = ieSupplementsImagesContainer;
    this.ieSupplementsItemsContainer = ieSupplementsItemsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdtionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; false keeps the
    // returned view the root itself.
    View root = inflater.inflate(R.layout.item_edtion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdtionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ieCloseSupplementButton;
      ImageView ieCloseSupplementButton = rootView.findViewById(id);
      if (ieCloseSupplementButton == null) {
        break missingId;
      }

      id = R.id.ieDateTextView;
      TextView ieDateTextView = rootView.findViewById(id);
      if (ieDateTextView == null) {
        break missingId;
      }

      id = R.id.ieDownloadedImageView;
      ImageView ieDownloadedImageView = rootView.findViewById(id);
      if (ieDownloadedImageView == null) {
        break missingId;
      }

      id = R.id.iePreviewImageView;
      ImageView iePreviewImageView = rootView.findViewById(id);
      if (iePreviewImageView == null) {
        break missingId;
      }

      // Because of the typed local, a view with this id that is not a ProgressBar throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.ieProgressBar;
      ProgressBar ieProgressBar = rootView.findViewById(id);
      if (ieProgressBar == null) {
        break missingId;
      }

      id = R.id.ieStatusTextView;
      TextView ieStatusTextView = rootView.findViewById(id);
      if (ieStatusTextView == null) {
        break missingId;
      }

      id = R.id.ieSupplementName;
      TextView ieSupplementName = rootView.findViewById(id);
      if (ieSupplementName == null) {
        break missingId;
      }

      id = R.id.ieSupplementsImagesContainer;
      FrameLayout ieSupplementsImagesContainer = rootView.findViewById(id);
      if (ieSupplementsImagesContainer == null) {
        break missingId;
      }

      id = R.id.ieSupplementsItemsContainer;
      FrameLayout ieSupplementsItemsContainer = rootView.findViewById(id);
      if (ieSupplementsItemsContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast.
      return new ItemEdtionBinding((ConstraintLayout) rootView, ieCloseSupplementButton, ieDateTextView, ieDownloadedImageView, iePreviewImageView, ieProgressBar, ieStatusTextView, ieSupplementName, ieSupplementsImagesContainer, ieSupplementsItemsContainer);
    }
    // For example, if only ieSupplementName is absent, the six earlier lookups pass, id is left at
    // that view's id, and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
