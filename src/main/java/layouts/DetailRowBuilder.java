/*
 * Adds label/value rows, built entirely in code, to a LinearLayout section that initSection has
 * set up; each row's two text views share its width by weight, and every row is followed by a
 * one-dp grey line.
 */
package layouts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pk.gov.valletia.lhccasemanagement.R;

/**
 * Builds the label/value sections of the case detail screen in code. Every row is followed by a
 * separator, so a caller that wants none after the last row removes the section's last child.
 */
public class DetailRowBuilder {

    /**
     * Makes the section a vertical, full-width layout that wraps its rows.
     */
    public static void initSection(LinearLayout section) {
        section.setOrientation(LinearLayout.VERTICAL);
        // These LinearLayout params replace any params the section had.
        section.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends one row, the label on the left and the value on the right, and then a separator.
     */
    public static void addRow(String label, String value, LinearLayout section) {
        Context context = section.getContext();
        int padding = dp(context, 8);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 8 dp of padding on all four sides, converted to pixels for this screen.
        row.setPadding(padding, padding, padding, padding);

        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTypeface(Typeface.DEFAULT_BOLD);
        labelView.setTextColor(context.getResources().getColor(R.color.black));
        // Width 0 with weights 2 and 3 gives the label two fifths and the value three fifths of
        // the row, whatever the text lengths.
        row.addView(labelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));

        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(context.getResources().getColor(R.color.black));
        row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));

        section.addView(row, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View separator = new View(context);
        separator.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        // The separator is 1 dp tall and spans the full section width.
        section.addView(separator, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 1)));
    }

    private static int dp(Context context, int value) {
        // Rounds dp times density to the nearest pixel: 8 dp at density 1.5 is 12.0 + 0.5, so 12;
        // 1 dp at 1.5 is 1.5 + 0.5, so 2.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
