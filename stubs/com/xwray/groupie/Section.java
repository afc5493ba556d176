// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// a group made of other groups, in order; changes to it or its groups reach the adapter.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {

  private final List<Group> children = new ArrayList<>();
  private final List<GroupDataObserver> observers = new ArrayList<>();

  public Section() {
  }

  public Section(Collection<? extends Group> children) {
    addAll(children);
  }

  public void add(Group group) {
    group.registerGroupDataObserver(this);
    children.add(group);
    notifyObservers();
  }

  public void addAll(Collection<? extends Group> groups) {
    for (Group group : groups) {
      group.registerGroupDataObserver(this);
      children.add(group);
    }
    notifyObservers();
  }

  public void remove(Group group) {
    if (children.remove(group)) {
      group.unregisterGroupDataObserver(this);
      notifyObservers();
    }
  }

  /** Replaces the groups of this section by the given ones. */
  public void update(Collection<? extends Group> groups) {
    // Unregisters and drops every old group, then adds the new ones as one whole change; Groupie's
    // Section instead diffs old and new items with DiffUtil.
    for (Group group : children) {
      group.unregisterGroupDataObserver(this);
    }
    children.clear();
    addAll(groups);
  }

  public void clear() {
    update(new ArrayList<Group>());
  }

  public int getGroupCount() {
    return children.size();
  }

  public Group getGroup(int index) {
    return children.get(index);
  }

  @Override
  public int getItemCount() {
    int count = 0;
    for (Group group : children) {
      count += group.getItemCount();
    }
    return count;
  }

  @Override
  public Item getItem(int position) {
    int start = 0;
    for (Group group : children) {
      int size = group.getItemCount();
      if (position < start + size) {
        return group.getItem(position - start);
      }
      start += size;
    }
    throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
  }

  @Override
  public int getPosition(Item item) {
    int start = 0;
    for (Group group : children) {
      int position = group.getPosition(item);
      if (position >= 0) {
        return start + position;
      }
      start += group.getItemCount();
    }
    return -1;
  }

  @Override
  public void registerGroupDataObserver(GroupDataObserver observer) {
    if (!observers.contains(observer)) {
      observers.add(observer);
    }
  }

  @Override
  public void unregisterGroupDataObserver(GroupDataObserver observer) {
    observers.remove(observer);
  }

  @Override
  public void onChanged(Group group) {
    notifyObservers();
  }

  /**
   * Any change reaches observers as one onChanged of the whole section, unlike Groupie's Section,
   * which reports the inserted, removed or changed item ranges.
   */
  private void notifyObservers() {
    for (GroupDataObserver observer : new ArrayList<>(observers)) {
      observer.onChanged(this);
    }
  }
}
