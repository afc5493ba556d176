/*
 * Binds the purchase layout, a ScrollView holding seven views. inflate builds the tree, and bind
 * looks each view up by id, turning the subscription button's included layout into a
 * BigButtonStrokeRedBinding. Lookups run in a fixed order, and the first absent view ends bind
 * with a NullPointerException naming its resource. Because every field is final and non-null, any
 * holder that exists has all seven views.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The edition offer, the subscription offer, the purchase progress and the purchase status of the
 * purchase screen.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so any view under this id that extends TextView, such as a Button,
   * satisfies the lookup.
   */
  @NonNull
  public final TextView apBuyEditionButton;

  /**
   * Holds the BigButtonStrokeRedBinding built in bind from the included layout's view, not that
   * view itself.
   */
  @NonNull
  public final BigButtonStrokeRedBinding apBuySubscriptionButton;

  @NonNull
  public final TextView apEditionDateTextView;

  @NonNull
  public final TextView apEditionPriceTextView;

  @NonNull
  public final ProgressBar apProgressBar;

  @NonNull
  public final TextView apStatusTextView;

  @NonNull
  public final TextView apSubscriptionTextView;

  /**
   * Private and fed only by bind, in bind's lookup order.
   */
  private ActivityPurchaseBinding(@NonNull ScrollView rootView, @NonNull TextView apBuyEditionButton, @NonNull BigButtonStrokeRedBinding apBuySubscriptionButton, @NonNull TextView apEditionDateTextView, @NonNull TextView apEditionPriceTextView, @NonNull ProgressBar apProgressBar, @NonNull TextView apStatusTextView, @NonNull TextView apSubscriptionTextView) {
    this.rootView = rootView;
    this.apBuyEditionButton = apBuyEditionButton;
    this.apBuySubscriptionButton = apBuySubscriptionButton;
    this.apEditionDateTextView = apEditionDateTextView;
    this.apEditionPriceTextView = apEditionPriceTextView;
    this.apProgressBar = apProgressBar;
    this.apStatusTextView = apStatusTextView;
    this.apSubscriptionTextView = apSubscriptionTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without layout
    // params made from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forces attach to false so inflate returns the ScrollView root for bind; with attachToParent
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apBuyEditionButton;
      TextView apBuyEditionButton = rootView.findViewById(id);
      if (apBuyEditionButton == null) {
        break missingId;
      }

      id = R.id.apBuySubscriptionButton;
      // Found as a plain View, since only its presence is checked before
      // BigButtonStrokeRedBinding.bind wraps it.
      View apBuySubscriptionButton = rootView.findViewById(id);
      if (apBuySubscriptionButton == null) {
        break missingId;
      }
      BigButtonStrokeRedBinding binding_apBuySubscriptionButton = BigButtonStrokeRedBinding.bind(apBuySubscriptionButton);

      id = R.id.apEditionDateTextView;
      TextView apEditionDateTextView = rootView.findViewById(id);
      if (apEditionDateTextView == null) {
        break missingId;
      }

      id = R.id.apEditionPriceTextView;
      TextView apEditionPriceTextView = rootView.findViewById(id);
      if (apEditionPriceTextView == null) {
        break missingId;
      }

      id = R.id.apProgressBar;
      ProgressBar apProgressBar = rootView.findViewById(id);
      if (apProgressBar == null) {
        break missingId;
      }

      id = R.id.apStatusTextView;
      TextView apStatusTextView = rootView.findViewById(id);
      if (apStatusTextView == null) {
        break missingId;
      }

      id = R.id.apSubscriptionTextView;
      TextView apSubscriptionTextView = rootView.findViewById(id);
      if (apSubscriptionTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ScrollView fails the
      // cast here.
      return new ActivityPurchaseBinding((ScrollView) rootView, apBuyEditionButton, binding_apBuySubscriptionButton, apEditionDateTextView, apEditionPriceTextView, apProgressBar, apStatusTextView, apSubscriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, with apEditionPriceTextView missing, the first three lookups succeed, id still
    // holds that view's id when the break leaves the block, and the message carries its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
