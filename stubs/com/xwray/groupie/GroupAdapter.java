// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// the adapter: it lays out the items of its groups one after another, creates each view holder
// from the item's layout and binds the item to it; a change in a group refreshes the list.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {

  private final List<Group> groups = new ArrayList<>();

  public void add(@NonNull Group group) {
    group.registerGroupDataObserver(this);
    groups.add(group);
    // This stub refreshes the whole list, as addAll and remove also do here; Groupie notifies only
    // the range of items inserted or removed.
    notifyDataSetChanged();
  }

  public void addAll(@NonNull Collection<? extends Group> newGroups) {
    for (Group group : newGroups) {
      group.registerGroupDataObserver(this);
      groups.add(group);
    }
    notifyDataSetChanged();
  }

  public void remove(@NonNull Group group) {
    if (groups.remove(group)) {
      group.unregisterGroupDataObserver(this);
      notifyDataSetChanged();
    }
  }

  public void clear() {
    for (Group group : groups) {
      group.unregisterGroupDataObserver(this);
    }
    groups.clear();
    notifyDataSetChanged();
  }

  @NonNull
  public Item getItem(int position) {
    int start = 0;
    for (Group group : groups) {
      int size = group.getItemCount();
      if (position < start + size) {
        return group.getItem(position - start);
      }
      start += size;
    }
    throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
  }

  @Override
  public int getItemCount() {
    int count = 0;
    for (Group group : groups) {
      count += group.getItemCount();
    }
    return count;
  }

  /** Items of one layout share their view holders. */
  @Override
  public int getItemViewType(int position) {
    return getItem(position).getLayout();
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).getId();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int layoutResId) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    Item item = itemOfLayout(layoutResId);
    return (VH) item.createViewHolder(itemView);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    Item item = getItem(position);
    holder.bind(item);
    item.bind(holder, position);
  }

  @Override
  public void onChanged(Group group) {
    // Any change in a group refreshes the whole list here; Groupie notifies only that group's
    // range of items as changed.
    notifyDataSetChanged();
  }

  private Item itemOfLayout(int layoutResId) {
    for (int position = 0; position < getItemCount(); position++) {
      Item item = getItem(position);
      if (item.getLayout() == layoutResId) {
        return item;
      }
    }
    throw new IllegalStateException("No item with the layout " + layoutResId);
  }
}
