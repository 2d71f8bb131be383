package caselist;

/**
 * Callback handed to CaseListAdapter. It declares no methods.
 */
public interface CaseListCallback {
}
