/*
 * Describes one row of an expandable list as a type, group index, child index and flat index, with
 * value-based equals and hashCode. Instances come from a shared static pool through acquire, which
 * create calls before filling in all four fields.
 */
package app.expandable;

import java.util.ArrayList;

public class ListPosition {

    /**
     * GROUP is 2 and CHILD is 1, so the value 0 that reset writes matches neither.
     */
    public static final int GROUP = 2; // One of the row types defined.
    public static final int CHILD = 1;
    /**
     * Shared by every thread that calls acquire; 5 is only the initial capacity, not a limit.
     */
    public static ArrayList<ListPosition> pool = new ArrayList<ListPosition>(5);
    public int group;
    public int child;
    public int flatPosition;
    public int type;
    public ListPosition() {
    }

    /**
     * Takes a reset instance from the pool, or creates a new one if the pool is empty.
     */
    public static ListPosition acquire() {
        // The lock covers the size check and the removal together, so two threads cannot take the
        // same instance.
        synchronized (pool) {
            if (pool.size() > 0) {
                ListPosition listPosition = pool.remove(0);
                listPosition.reset();
                return listPosition;
            }
        }
        return new ListPosition();
    }

    /**
     * @param type         the type of this row item (GROUP or CHILD)
     */
    public static ListPosition create(int type, int groupPosition, int childPosition, int flatPosition) {
        ListPosition listPosition = acquire();
        listPosition.type = type;
        listPosition.group = groupPosition;
        listPosition.child = childPosition;
        listPosition.flatPosition = flatPosition;
        return listPosition;
    }

    public final void reset() {
        group = 0;
        child = 0;
        flatPosition = 0;
        type = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListPosition that = (ListPosition) o;

        if (group != that.group) return false;
        if (child != that.child) return false;
        if (flatPosition != that.flatPosition) return false;
        if (type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using 31 as the multiplier. For
        // example, group 1, child -1, flat 3, type 2 gives ((1*31-1)*31+3)*31+2 = 28925.
        int result = group;
        result = 31 * result + child;
        result = 31 * result + flatPosition;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + group +
                ", childPos=" + child +
                ", flatListPos=" + flatPosition +
                ", type=" + type +
                '}';
    }
}
