/*
 * caselist.CaseListAdapter calls it only when a listener is set; both callbacks receive the group.
 */
package listeners;

import app.expandable.CaseItem;

/**
 * Receives the taps on caselist.CaseListAdapter: a child row selects its group, a group row
 * toggles it.
 */
public interface CaseActionListener {

    void onItemSelected(CaseItem item);

    void onItemToggled(CaseItem item);
}
