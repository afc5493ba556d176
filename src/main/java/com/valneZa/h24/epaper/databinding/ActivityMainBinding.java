/*
 * Binds the main layout, whose root is a DrawerLayout. inflate builds the tree, and bind resolves
 * seven views by id in field order, wrapping the login bar's included layout in LoginbarBinding.
 * The first view that is absent ends bind with a NullPointerException naming it. MenuView is an
 * app view class, so the layout must use that class or a subclass under amMenuView.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.ui.view.MenuView;

import com.valneZa.h24.epaper.R;

/**
 * The main screen: toolbar, login bar, editions list with its progress (where the Piano overlay
 * shows), and the side menu in a drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a DrawerLayout like amDrawerLayout below, and may be the very same
   * view when the root carries that id, since findViewById also matches the view it is called on.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout amDrawerLayout;

  /**
   * Holds the LoginbarBinding for the included login bar, not the bar's root view.
   */
  @NonNull
  public final LoginbarBinding amLoginBar;

  @NonNull
  public final ImageView amMenuImageView;

  @NonNull
  public final MenuView amMenuView;

  @NonNull
  public final FrameLayout amPianoContainer;

  @NonNull
  public final ProgressBar amProgressBar;

  @NonNull
  public final RecyclerView amRecyclerView;

  /**
   * Parameters follow the lookup order of bind, with the root first; only bind calls this
   * constructor.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout amDrawerLayout,
      @NonNull LoginbarBinding amLoginBar,
      @NonNull ImageView amMenuImageView,
      @NonNull MenuView amMenuView,
      @NonNull FrameLayout amPianoContainer,
      @NonNull ProgressBar amProgressBar,
      @NonNull RecyclerView amRecyclerView) {
    this.rootView = rootView;
    this.amDrawerLayout = amDrawerLayout;
    this.amLoginBar = amLoginBar;
    this.amMenuImageView = amMenuImageView;
    this.amMenuView = amMenuView;
    this.amPianoContainer = amPianoContainer;
    this.amProgressBar = amProgressBar;
    this.amRecyclerView = amRecyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, so bind gets the
    // DrawerLayout even when a parent is supplied; adding the view to the parent is a separate
    // step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amDrawerLayout;
      DrawerLayout amDrawerLayout = rootView.findViewById(id);
      if (amDrawerLayout == null) {
        break missingId;
      }

      id = R.id.amLoginBar;
      // Kept as a plain View: the included layout's root type does not matter here, only that it
      // exists before LoginbarBinding.bind wraps it.
      View amLoginBar = rootView.findViewById(id);
      if (amLoginBar == null) {
        break missingId;
      }
      LoginbarBinding binding_amLoginBar = LoginbarBinding.bind(amLoginBar);

      id = R.id.amMenuImageView;
      ImageView amMenuImageView = rootView.findViewById(id);
      if (amMenuImageView == null) {
        break missingId;
      }

      id = R.id.amMenuView;
      MenuView amMenuView = rootView.findViewById(id);
      if (amMenuView == null) {
        break missingId;
      }

      id = R.id.amPianoContainer;
      FrameLayout amPianoContainer = rootView.findViewById(id);
      if (amPianoContainer == null) {
        break missingId;
      }

      id = R.id.amProgressBar;
      ProgressBar amProgressBar = rootView.findViewById(id);
      if (amProgressBar == null) {
        break missingId;
      }

      id = R.id.amRecyclerView;
      RecyclerView amRecyclerView = rootView.findViewById(id);
      if (amRecyclerView == null) {
        break missingId;
      }

      // All seven views exist at this point; rootView must itself be a DrawerLayout or the cast
      // throws.
      return new ActivityMainBinding((DrawerLayout) rootView, amDrawerLayout, binding_amLoginBar, amMenuImageView, amMenuView, amPianoContainer, amProgressBar, amRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
