/*
 * Maps between a flat row index and a (group, child) position for a list whose groups can be
 * expanded. Each group takes one header row, plus one row per child while its expanded flag is
 * set. getFlatCount sums these spans and getPosition walks them. The expanded array is sized once
 * from the groups list, so that list must keep its size.
 */
package app.expandable;

import java.util.List;

public class ExpandableGroupState {
    public List<? extends CaseItem> groups;
    public boolean[] expanded;

    public ExpandableGroupState(List<? extends CaseItem> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            this.expanded[i] = false;
        }
    }

    public CaseItem getGroup(ListPosition lp) {
        return groups.get(lp.group);
    }

    /**
     * Returns the flat index of lp's group header; lp.child is not used.
     */
    public int getFlatPosition(ListPosition lp) {
        int position = 0;
        int group = lp.group;
        for (int i = 0; i < group; i++) {
            position += getRowSpan(i);
        }
        return position;
    }

    // Rows taken by a group: its header, plus its children when expanded.
    public final int getRowSpan(int i) {
        if (expanded[i]) {
            return groups.get(i).getChildCount() + 1;
        } else {
            return 1;
        }
    }


    /**
     * Example: group 0 is expanded with 2 children (span 3) and group 1 is collapsed. Flat 2 gives
     * CHILD group 0 child 1; flat 3 gives GROUP 1; flat 4 or more throws.
     */
    public ListPosition getPosition(int flatPosition) {
        int listPosition = 0;
        int groupCount = groups.size();
        for (int i = 0; i < groupCount; i++) {
            int rowSpan = getRowSpan(i);
            if (listPosition == flatPosition) {
                return ListPosition.create(ListPosition.GROUP, i, -1, flatPosition);
            } else if (listPosition + rowSpan > flatPosition) {
                return ListPosition.create(ListPosition.CHILD, i, flatPosition - listPosition - 1, flatPosition);
            } else {
                listPosition += rowSpan;
            }
        }
        throw new RuntimeException("Unknown state");
    }

    public int getFlatCount() {
        int result = 0;
        for (int i = 0, groupCount = groups.size(); i < groupCount; i++) {
            result += getRowSpan(i);
        }
        return result;
    }

}
