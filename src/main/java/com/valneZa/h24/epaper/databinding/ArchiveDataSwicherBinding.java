/*
 * Binds the archive date picker layout, whose root is the custom ArchiveDateSwitcher, to two
 * nested DataSwitcherBinding objects, one found under the month id and one under the year id. bind
 * finds and binds the month switcher before the year switcher, and the first id not found under
 * the root is reported by name.
 */
package com.valneZa.h24.epaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneZa.epaper.ui.customElements.ArchiveDateSwitcher;
import com.valneZa.h24.epaper.R;

public final class ArchiveDataSwicherBinding implements ViewBinding {
  @NonNull
  private final ArchiveDateSwitcher rootView;

  /**
   * Both fields use the same binding class, so the two switchers are told apart only by the id
   * each was found under.
   */
  @NonNull
  public final DataSwitcherBinding aaMonthDataSwitcher;

  @NonNull
  public final DataSwitcherBinding aaYearDataSwitcher;

  private ArchiveDataSwicherBinding(@NonNull ArchiveDateSwitcher rootView,
      @NonNull DataSwitcherBinding aaMonthDataSwitcher,
      @NonNull DataSwitcherBinding aaYearDataSwitcher) {
    this.rootView = rootView;
    this.aaMonthDataSwitcher = aaMonthDataSwitcher;
    this.aaYearDataSwitcher = aaYearDataSwitcher;
  }

  @Override
  @NonNull
  public ArchiveDateSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveDataSwicherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveDataSwicherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is archive_data_swicher, spelled as in the class name; its root must be
    // an ArchiveDateSwitcher for the cast in bind.
    View root = inflater.inflate(R.layout.archive_data_swicher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveDataSwicherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aaMonthDataSwitcher;
      View aaMonthDataSwitcher = rootView.findViewById(id);
      if (aaMonthDataSwitcher == null) {
        break missingId;
      }
      DataSwitcherBinding binding_aaMonthDataSwitcher = DataSwitcherBinding.bind(aaMonthDataSwitcher);

      id = R.id.aaYearDataSwitcher;
      View aaYearDataSwitcher = rootView.findViewById(id);
      if (aaYearDataSwitcher == null) {
        break missingId;
      }
      DataSwitcherBinding binding_aaYearDataSwitcher = DataSwitcherBinding.bind(aaYearDataSwitcher);

      // The root cast comes last, after both nested binds have run.
      return new ArchiveDataSwicherBinding((ArchiveDateSwitcher) rootView,
          binding_aaMonthDataSwitcher, binding_aaYearDataSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
