/*
 * Declares one callback carrying the picked date as two strings.
 */
package listener;

/**
 * Receives the date picked in a date picker, as text.
 */
public interface DateSelectListener {
    void onDateSelected(String date, String date_dots);
}
