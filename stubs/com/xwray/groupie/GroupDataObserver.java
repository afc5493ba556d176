// Stand-in for Groupie (a RecyclerView adapter over groups of items):
// told when a group's items change.
package com.xwray.groupie;

public interface GroupDataObserver {

  void onChanged(Group group);
}
