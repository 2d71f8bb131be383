/*
 * Lets ItemClickListener toggle a row without knowing the holder class.
 */
package pk.gov.valletia.lhccasemanagement.adapters;

/**
 * A row of the cause-list adapter that can show or hide its details.
 */
public interface CaseItemHolder {

    void toggleExpanded();
}
