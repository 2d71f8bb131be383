package pk.gov.valletia.lhccasemanagement.adapters;

/**
 * Listener for the judge rows of the cause-list adapter. It declares no callbacks.
 */
public interface JudgeListListener {
}
