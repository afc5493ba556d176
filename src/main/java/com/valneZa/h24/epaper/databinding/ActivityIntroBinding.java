/*
 * Binds the intro layout, a FrameLayout with a single ViewPager: inflate builds the tree, and bind
 * checks that the pager exists before wrapping both in this holder.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valneZa.h24.epaper.R;

/**
 * The pager of the intro pages.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager aiViewPager;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull ViewPager aiViewPager) {
    this.rootView = rootView;
    this.aiViewPager = aiViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed on is always false, so the returned view is the FrameLayout root that
    // bind expects; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aiViewPager;
      ViewPager aiViewPager = rootView.findViewById(id);
      if (aiViewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the layout's root type; bind on any other root throws
      // ClassCastException.
      return new ActivityIntroBinding((FrameLayout) rootView, aiViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
