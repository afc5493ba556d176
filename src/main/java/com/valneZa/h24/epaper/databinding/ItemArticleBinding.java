/*
 * Binds an article page layout: next and previous text views, a scroll view, a recycler view and a
 * DetailsWebView. inflate delegates to bind, which looks up the five views in that order and
 * builds the binding only when each one is found.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.misc.ui.widgets.DetailsWebView;
import com.valneZa.h24.epaper.R;

/**
 * An article page of the story pager: its web view, the previous and next links and the page
 * thumbnails.
 */
public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iaNextTextView;

  @NonNull
  public final TextView iaPrevTextView;

  @NonNull
  public final ScrollView iaScrollView;

  @NonNull
  public final RecyclerView iaThumbsRecyclerView;

  @NonNull
  public final DetailsWebView iaWebView;

  /**
   * All five views are stored as found; nothing is configured here, so adapters, layout managers
   * and web settings are left to the caller.
   */
  private ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView iaNextTextView,
      @NonNull TextView iaPrevTextView, @NonNull ScrollView iaScrollView,
      @NonNull RecyclerView iaThumbsRecyclerView, @NonNull DetailsWebView iaWebView) {
    this.rootView = rootView;
    this.iaNextTextView = iaNextTextView;
    this.iaPrevTextView = iaPrevTextView;
    this.iaScrollView = iaScrollView;
    this.iaThumbsRecyclerView = iaThumbsRecyclerView;
    this.iaWebView = iaWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iaNextTextView;
      TextView iaNextTextView = rootView.findViewById(id);
      if (iaNextTextView == null) {
        break missingId;
      }

      id = R.id.iaPrevTextView;
      TextView iaPrevTextView = rootView.findViewById(id);
      if (iaPrevTextView == null) {
        break missingId;
      }

      id = R.id.iaScrollView;
      ScrollView iaScrollView = rootView.findViewById(id);
      if (iaScrollView == null) {
        break missingId;
      }

      // findViewById is generic, so assigning the result to RecyclerView casts the found view. A
      // view of a different type with this id throws ClassCastException here rather than returning
      // null.
      id = R.id.iaThumbsRecyclerView;
      RecyclerView iaThumbsRecyclerView = rootView.findViewById(id);
      if (iaThumbsRecyclerView == null) {
        break missingId;
      }

      id = R.id.iaWebView;
      // The same typed assignment applies here: the view with this id must be a DetailsWebView or
      // a subclass of it.
      DetailsWebView iaWebView = rootView.findViewById(id);
      if (iaWebView == null) {
        break missingId;
      }

      return new ItemArticleBinding((LinearLayout) rootView, iaNextTextView, iaPrevTextView,
          iaScrollView, iaThumbsRecyclerView, iaWebView);
    }
    // Reached only after a break; id then holds the first of the five ids that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
