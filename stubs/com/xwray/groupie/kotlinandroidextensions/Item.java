// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// an item whose view holder is a kotlinandroidextensions.ViewHolder.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<ViewHolder> {

  public Item() {
    super();
  }

  public Item(long id) {
    super(id);
  }

  @NonNull
  @Override
  public ViewHolder createViewHolder(@NonNull View itemView) {
    return new ViewHolder(itemView);
  }
}
