/*
 * CauseListAdapter calls these with the day's holder for header taps and long presses.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

/**
 * Receives taps and long presses on the rows of the cause-list adapter.
 */
public interface ItemClickListener {

    void onItemClick(CaseItemHolder item);

    void onItemLongClick(CaseItemHolder item);
}
