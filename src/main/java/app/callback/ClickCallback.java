/*
 * Declares the single row-click callback whose result sets the row's selection.
 */
package app.callback;

/**
 * Told of a click on a row by its adapter position. Returning true marks the row selected,
 * false deselected.
 */
public interface ClickCallback {
    boolean onItemClick(int position);
}
