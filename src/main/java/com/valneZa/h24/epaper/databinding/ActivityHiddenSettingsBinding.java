/*
 * Binds the hidden settings layout, a ScrollView with eight switches and one text view. inflate
 * produces the tree, and bind finds all nine views by id in a fixed order, each result feeding one
 * parameter of the private constructor. The holder only exposes the views; reading or changing the
 * switches is left to whoever holds it.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.valneZa.h24.epaper.R;

/**
 * The debug switches of the hidden settings and the entry to the Piano debug screen.
 */
public final class ActivityHiddenSettingsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat ahsForcePianoLoginSwitch;

  @NonNull
  public final SwitchCompat ahsForcePianoOverlaysSwitch;

  @NonNull
  public final SwitchCompat ahsOIDCOneLogSwitch;

  @NonNull
  public final SwitchCompat ahsOIDCStagingSwitch;

  @NonNull
  public final SwitchCompat ahsPaywallIGRSwitch;

  @NonNull
  public final TextView ahsPianoDebugTextView;

  @NonNull
  public final SwitchCompat ahsPianoIgrSwitch;

  @NonNull
  public final SwitchCompat ahsPianoStagingSwitch;

  @NonNull
  public final SwitchCompat ahsUseStagingApiSwitch;

  /**
   * Takes the views in the order bind finds them; because it is private, a holder can only come
   * from inflate or bind.
   */
  private ActivityHiddenSettingsBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat ahsForcePianoLoginSwitch, @NonNull SwitchCompat ahsForcePianoOverlaysSwitch, @NonNull SwitchCompat ahsOIDCOneLogSwitch, @NonNull SwitchCompat ahsOIDCStagingSwitch, @NonNull SwitchCompat ahsPaywallIGRSwitch, @NonNull TextView ahsPianoDebugTextView, @NonNull SwitchCompat ahsPianoIgrSwitch, @NonNull SwitchCompat ahsPianoStagingSwitch, @NonNull SwitchCompat ahsUseStagingApiSwitch) {
    this.rootView = rootView;
    this.ahsForcePianoLoginSwitch = ahsForcePianoLoginSwitch;
    this.ahsForcePianoOverlaysSwitch = ahsForcePianoOverlaysSwitch;
    this.ahsOIDCOneLogSwitch = ahsOIDCOneLogSwitch;
    this.ahsOIDCStagingSwitch = ahsOIDCStagingSwitch;
    this.ahsPaywallIGRSwitch = ahsPaywallIGRSwitch;
    this.ahsPianoDebugTextView = ahsPianoDebugTextView;
    this.ahsPianoIgrSwitch = ahsPianoIgrSwitch;
    this.ahsPianoStagingSwitch = ahsPianoStagingSwitch;
    this.ahsUseStagingApiSwitch = ahsUseStagingApiSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the call returns the layout's ScrollView rather than
    // the parent; the view is attached by hand afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_hidden_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the missing
      // view; moving the assignment after the check would report the previous view instead.
      id = R.id.ahsForcePianoLoginSwitch;
      // findViewById is generic, so its result is cast to SwitchCompat at this assignment; a view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      SwitchCompat ahsForcePianoLoginSwitch = rootView.findViewById(id);
      if (ahsForcePianoLoginSwitch == null) {
        break missingId;
      }

      id = R.id.ahsForcePianoOverlaysSwitch;
      SwitchCompat ahsForcePianoOverlaysSwitch = rootView.findViewById(id);
      if (ahsForcePianoOverlaysSwitch == null) {
        break missingId;
      }

      id = R.id.ahsOIDCOneLogSwitch;
      SwitchCompat ahsOIDCOneLogSwitch = rootView.findViewById(id);
      if (ahsOIDCOneLogSwitch == null) {
        break missingId;
      }

      id = R.id.ahsOIDCStagingSwitch;
      SwitchCompat ahsOIDCStagingSwitch = rootView.findViewById(id);
      if (ahsOIDCStagingSwitch == null) {
        break missingId;
      }

      id = R.id.ahsPaywallIGRSwitch;
      SwitchCompat ahsPaywallIGRSwitch = rootView.findViewById(id);
      if (ahsPaywallIGRSwitch == null) {
        break missingId;
      }

      id = R.id.ahsPianoDebugTextView;
      TextView ahsPianoDebugTextView = rootView.findViewById(id);
      if (ahsPianoDebugTextView == null) {
        break missingId;
      }

      id = R.id.ahsPianoIgrSwitch;
      SwitchCompat ahsPianoIgrSwitch = rootView.findViewById(id);
      if (ahsPianoIgrSwitch == null) {
        break missingId;
      }

      id = R.id.ahsPianoStagingSwitch;
      SwitchCompat ahsPianoStagingSwitch = rootView.findViewById(id);
      if (ahsPianoStagingSwitch == null) {
        break missingId;
      }

      id = R.id.ahsUseStagingApiSwitch;
      SwitchCompat ahsUseStagingApiSwitch = rootView.findViewById(id);
      if (ahsUseStagingApiSwitch == null) {
        break missingId;
      }

      // Reached only after all nine views were found; casting rootView to ScrollView fails if the
      // layout root is another type.
      return new ActivityHiddenSettingsBinding((ScrollView) rootView, ahsForcePianoLoginSwitch, ahsForcePianoOverlaysSwitch, ahsOIDCOneLogSwitch, ahsOIDCStagingSwitch, ahsPaywallIGRSwitch, ahsPianoDebugTextView, ahsPianoIgrSwitch, ahsPianoStagingSwitch, ahsUseStagingApiSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ahsPaywallIGRSwitch is absent, the four switches before it are found, the
    // message names that id's resource, and the last four lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
