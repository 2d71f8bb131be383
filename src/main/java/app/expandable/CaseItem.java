/*
 * Pairs a group's child list with a flag that starts false, so a new group is collapsed until
 * toggle() is called.
 */
package app.expandable;

import java.util.List;

/**
 * A group row with its child rows. It keeps its own expanded state, which toggle() flips.
 */
public class CaseItem {
    public List<?> items;
    public boolean expanded;

    public CaseItem(List<?> items) {
        this.items = items;
    }

    public int getChildCount() {
        return items.size();
    }

    public void toggle() {
        expanded = !expanded;
    }
}
