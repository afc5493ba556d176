// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// the view holder of the items written with Kotlin view access (kotlinandroidextensions.Item).
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public class ViewHolder extends com.xwray.groupie.ViewHolder {

  public ViewHolder(@NonNull View containerView) {
    super(containerView);
  }
}
