/*
 * Holds typed references to the article pager screen: a ConstraintLayout root, the pager widget, a
 * shadow image and an included bottom bar wrapped in its own binding. The inflate overloads build
 * the view tree and pass it to bind, which finds the three children in order and fails with the
 * name of the first absent one.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.misc.ui.widgets.ArticleDetailsViewPager;
import com.valneZa.h24.epaper.R;

public final class ActivityViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included bottom bar; its views are reached through this object, not
   * directly through the root.
   */
  @NonNull
  public final BottomBarStoryDetailsBinding avpBottomBar;

  @NonNull
  public final ArticleDetailsViewPager avpViewPager;

  @NonNull
  public final ImageView bbBottomBarShadow;

  private ActivityViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarStoryDetailsBinding avpBottomBar,
      @NonNull ArticleDetailsViewPager avpViewPager,
      @NonNull ImageView bbBottomBarShadow) {
    this.rootView = rootView;
    this.avpBottomBar = avpBottomBar;
    this.avpViewPager = avpViewPager;
    this.bbBottomBarShadow = bbBottomBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself; the parent,
    // when given, only supplies layout params until it is added on the next line.
    View root = inflater.inflate(R.layout.activity_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avpBottomBar;
      View avpBottomBar = rootView.findViewById(id);
      if (avpBottomBar == null) {
        break missingId;
      }
      // The nested bind runs before the pager and shadow are looked up, so whatever it does with
      // the bottom bar's own views happens first.
      BottomBarStoryDetailsBinding binding_avpBottomBar = BottomBarStoryDetailsBinding.bind(avpBottomBar);

      id = R.id.avpViewPager;
      ArticleDetailsViewPager avpViewPager = rootView.findViewById(id);
      if (avpViewPager == null) {
        break missingId;
      }

      // The resource id is bb_bottom_bar_shadow, so a failure here reports that name, not the
      // field name bbBottomBarShadow.
      id = R.id.bb_bottom_bar_shadow;
      ImageView bbBottomBarShadow = rootView.findViewById(id);
      if (bbBottomBarShadow == null) {
        break missingId;
      }

      return new ActivityViewPagerBinding((ConstraintLayout) rootView, binding_avpBottomBar,
          avpViewPager, bbBottomBarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
