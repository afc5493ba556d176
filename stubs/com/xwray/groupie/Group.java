// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// a run of items in the list: a single item, or a section of groups.
package com.xwray.groupie;

public interface Group {

  int getItemCount();

  Item getItem(int position);

  /** The position of the item in this group, or -1. */
  int getPosition(Item item);

  void registerGroupDataObserver(GroupDataObserver observer);

  void unregisterGroupDataObserver(GroupDataObserver observer);
}
