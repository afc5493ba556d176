// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// the view holder of one item; it knows the item bound to it.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

  private Item item;

  public ViewHolder(@NonNull View rootView) {
    super(rootView);
  }

  void bind(Item item) {
    this.item = item;
  }

  public Item getItem() {
    return item;
  }

  public View getRoot() {
    return itemView;
  }
}
