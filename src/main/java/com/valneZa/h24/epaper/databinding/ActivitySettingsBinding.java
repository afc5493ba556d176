/*
 * Wraps the settings screen layout, whose root is a ScrollView, in an object holding typed
 * references to its named child views, so callers read fields instead of repeating lookups. Either
 * inflate overload turns the layout into views and then calls bind, which finds each required id
 * once; bind alone serves a view tree built elsewhere. The object keeps no state beyond the final
 * references gathered at bind time. The included data switcher is held as its own binding object
 * rather than as a raw view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ScrollView; bind casts the passed view to this type, so
   * a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView asCountTitleTextView;

  /**
   * Nested binding built by DataSwitcherBinding.bind on the view found under asDataSwitcher, so
   * the switcher's own children are reached through this object.
   */
  @NonNull
  public final DataSwitcherBinding asDataSwitcher;

  @NonNull
  public final TextView asDeleteTextView;

  @NonNull
  public final TextView asDescTextView;

  @NonNull
  public final TextView asHeaderTextView;

  @NonNull
  public final TextView asHiddenSettingsView;

  @NonNull
  public final TextView asMemoryUsageDescTextView;

  @NonNull
  public final TextView asMemoryUsageTitleTextView;

  @NonNull
  public final ProgressBar asPushProgressBar;

  @NonNull
  public final ConstraintLayout asPushSettingContainer;

  @NonNull
  public final TextView asPushStatusTextView;

  @NonNull
  public final SwitchCompat asPushSwitcher;

  /**
   * The separators are looked up as plain View, so any view class under these ids satisfies them,
   * unlike the typed fields.
   */
  @NonNull
  public final View asSeparatorView1;

  @NonNull
  public final View asSeparatorView2;

  @NonNull
  public final View asSeparatorView3;

  @NonNull
  public final View asSeparatorView4;

  @NonNull
  public final TextView asSpaceTitleTextView;

  @NonNull
  public final TextView asSpaceValueTextView;

  /**
   * Private so instances come only from bind, after every argument was found; the constructor
   * itself checks nothing.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView asCountTitleTextView, @NonNull DataSwitcherBinding asDataSwitcher,
      @NonNull TextView asDeleteTextView, @NonNull TextView asDescTextView,
      @NonNull TextView asHeaderTextView, @NonNull TextView asHiddenSettingsView,
      @NonNull TextView asMemoryUsageDescTextView,
      @NonNull TextView asMemoryUsageTitleTextView, @NonNull ProgressBar asPushProgressBar,
      @NonNull ConstraintLayout asPushSettingContainer, @NonNull TextView asPushStatusTextView,
      @NonNull SwitchCompat asPushSwitcher, @NonNull View asSeparatorView1,
      @NonNull View asSeparatorView2, @NonNull View asSeparatorView3,
      @NonNull View asSeparatorView4, @NonNull TextView asSpaceTitleTextView,
      @NonNull TextView asSpaceValueTextView) {
    this.rootView = rootView;
    this.asCountTitleTextView = asCountTitleTextView;
    this.asDataSwitcher = asDataSwitcher;
    this.asDeleteTextView = asDeleteTextView;
    this.asDescTextView = asDescTextView;
    this.asHeaderTextView = asHeaderTextView;
    this.asHiddenSettingsView = asHiddenSettingsView;
    this.asMemoryUsageDescTextView = asMemoryUsageDescTextView;
    this.asMemoryUsageTitleTextView = asMemoryUsageTitleTextView;
    this.asPushProgressBar = asPushProgressBar;
    this.asPushSettingContainer = asPushSettingContainer;
    this.asPushStatusTextView = asPushStatusTextView;
    this.asPushSwitcher = asPushSwitcher;
    this.asSeparatorView1 = asSeparatorView1;
    this.asSeparatorView2 = asSeparatorView2;
    this.asSeparatorView3 = asSeparatorView3;
    this.asSeparatorView4 = asSeparatorView4;
    this.asSpaceTitleTextView = asSpaceTitleTextView;
    this.asSpaceValueTextView = asSpaceValueTextView;
  }

  /**
   * Returns the root exactly as passed to bind; through the inflate overloads this is the inflated
   * layout root, not the parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root rather than the parent; the
    // parent, when present, only supplies layout params, and attaching happens below only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required id up under rootView in the fixed order below and returns a binding only
   * if all are found, so a layout lacking both asDeleteTextView and asSpaceValueTextView reports
   * only asDeleteTextView.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, while success returns
    // from inside the block.
    missingId: {
      id = R.id.asCountTitleTextView;
      TextView asCountTitleTextView = rootView.findViewById(id);
      if (asCountTitleTextView == null) {
        break missingId;
      }

      id = R.id.asDataSwitcher;
      View asDataSwitcher = rootView.findViewById(id);
      if (asDataSwitcher == null) {
        break missingId;
      }
      // The switcher is found as a plain View and then bound, so its nested binding is built
      // before the remaining lookups run.
      DataSwitcherBinding binding_asDataSwitcher = DataSwitcherBinding.bind(asDataSwitcher);

      id = R.id.asDeleteTextView;
      TextView asDeleteTextView = rootView.findViewById(id);
      if (asDeleteTextView == null) {
        break missingId;
      }

      id = R.id.asDescTextView;
      TextView asDescTextView = rootView.findViewById(id);
      if (asDescTextView == null) {
        break missingId;
      }

      id = R.id.asHeaderTextView;
      TextView asHeaderTextView = rootView.findViewById(id);
      if (asHeaderTextView == null) {
        break missingId;
      }

      id = R.id.asHiddenSettingsView;
      TextView asHiddenSettingsView = rootView.findViewById(id);
      if (asHiddenSettingsView == null) {
        break missingId;
      }

      id = R.id.asMemoryUsageDescTextView;
      TextView asMemoryUsageDescTextView = rootView.findViewById(id);
      if (asMemoryUsageDescTextView == null) {
        break missingId;
      }

      id = R.id.asMemoryUsageTitleTextView;
      TextView asMemoryUsageTitleTextView = rootView.findViewById(id);
      if (asMemoryUsageTitleTextView == null) {
        break missingId;
      }

      id = R.id.asPushProgressBar;
      ProgressBar asPushProgressBar = rootView.findViewById(id);
      if (asPushProgressBar == null) {
        break missingId;
      }

      id = R.id.asPushSettingContainer;
      ConstraintLayout asPushSettingContainer = rootView.findViewById(id);
      if (asPushSettingContainer == null) {
        break missingId;
      }

      id = R.id.asPushStatusTextView;
      TextView asPushStatusTextView = rootView.findViewById(id);
      if (asPushStatusTextView == null) {
        break missingId;
      }

      id = R.id.asPushSwitcher;
      SwitchCompat asPushSwitcher = rootView.findViewById(id);
      if (asPushSwitcher == null) {
        break missingId;
      }

      id = R.id.asSeparatorView1;
      View asSeparatorView1 = rootView.findViewById(id);
      if (asSeparatorView1 == null) {
        break missingId;
      }

      id = R.id.asSeparatorView2;
      View asSeparatorView2 = rootView.findViewById(id);
      if (asSeparatorView2 == null) {
        break missingId;
      }

      id = R.id.asSeparatorView3;
      View asSeparatorView3 = rootView.findViewById(id);
      if (asSeparatorView3 == null) {
        break missingId;
      }

      id = R.id.asSeparatorView4;
      View asSeparatorView4 = rootView.findViewById(id);
      if (asSeparatorView4 == null) {
        break missingId;
      }

      id = R.id.asSpaceTitleTextView;
      TextView asSpaceTitleTextView = rootView.findViewById(id);
      if (asSpaceTitleTextView == null) {
        break missingId;
      }

      id = R.id.asSpaceValueTextView;
      TextView asSpaceValueTextView = rootView.findViewById(id);
      if (asSpaceValueTextView == null) {
        break missingId;
      }

      // The root cast is reached only after every lookup succeeded, so a missing view is reported
      // before a root of the wrong class would be.
      return new ActivitySettingsBinding((ScrollView) rootView, asCountTitleTextView,
          binding_asDataSwitcher, asDeleteTextView, asDescTextView, asHeaderTextView,
          asHiddenSettingsView, asMemoryUsageDescTextView, asMemoryUsageTitleTextView,
          asPushProgressBar, asPushSettingContainer, asPushStatusTextView, asPushSwitcher,
          asSeparatorView1, asSeparatorView2, asSeparatorView3, asSeparatorView4,
          asSpaceTitleTextView, asSpaceValueTextView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, which keeps every
    // public field non-null after a successful bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
