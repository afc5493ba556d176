/*
 * Wraps a page layout whose root is a FrameLayout, so callers reach its PDFView and ProgressBar
 * through final fields instead of lookups. Both inflate overloads end in bind. bind finds each
 * child by id in turn and builds the object only when both are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.valneZa.h24.epaper.R;

/**
 * The PDF view and its progress bar of a page of the PDF pager.
 */
public final class ItemPdfiumElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PDFView ipePDFView;

  @NonNull
  public final ProgressBar ipeProgressBar;

  private ItemPdfiumElementBinding(@NonNull FrameLayout rootView, @NonNull PDFView ipePDFView,
      @NonNull ProgressBar ipeProgressBar) {
    this.rootView = rootView;
    this.ipePDFView = ipePDFView;
    this.ipeProgressBar = ipeProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfiumElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfiumElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater uses it for layout parameters without
    // attaching the view; attaching happens below, and passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pdfium_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfiumElementBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break with id holding the first id not found; for example, a layout
    // without ipeProgressBar leaves with R.id.ipeProgressBar after the PDF view was found.
    missingId: {
      id = R.id.ipePDFView;
      PDFView ipePDFView = rootView.findViewById(id);
      if (ipePDFView == null) {
        break missingId;
      }

      id = R.id.ipeProgressBar;
      ProgressBar ipeProgressBar = rootView.findViewById(id);
      if (ipeProgressBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root fails here with
      // ClassCastException.
      return new ItemPdfiumElementBinding((FrameLayout) rootView, ipePDFView, ipeProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
