// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// one row: its layout, how it binds to its view holder, and a stable id.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends ViewHolder> implements Group {

  private static final AtomicLong ID_COUNTER = new AtomicLong(0);

  private final long id;
  private GroupDataObserver parentDataObserver;

  public Item() {
    this(ID_COUNTER.decrementAndGet());
  }

  public Item(long id) {
    this.id = id;
  }

  @LayoutRes
  public abstract int getLayout();

  public abstract void bind(@NonNull VH viewHolder, int position);

  @SuppressWarnings("unchecked")
  @NonNull
  public VH createViewHolder(@NonNull View itemView) {
    return (VH) new ViewHolder(itemView);
  }

  public long getId() {
    return id;
  }

  /** Tells the adapter that this item must be bound again. */
  public void notifyChanged() {
    if (parentDataObserver != null) {
      parentDataObserver.onChanged(this);
    }
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  @Override
  public Item getItem(int position) {
    if (position != 0) {
      throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
    }
    return this;
  }

  @Override
  public int getPosition(Item item) {
    return this == item ? 0 : -1;
  }

  @Override
  public void registerGroupDataObserver(GroupDataObserver observer) {
    parentDataObserver = observer;
  }

  @Override
  public void unregisterGroupDataObserver(GroupDataObserver observer) {
    if (parentDataObserver == observer) {
      parentDataObserver = null;
    }
  }
}
