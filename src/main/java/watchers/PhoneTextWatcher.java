/*
 * Attached as a TextWatcher, only afterTextChanged acts; the other callbacks do nothing.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field to digits only: any other character typed or pasted is removed, so
 * "0300-1234567" becomes "03001234567". It adds no separators.
 */
public class PhoneTextWatcher implements TextWatcher {

    public EditText editText;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Replacing the text calls this again; the second call finds only digits and does nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only ASCII 0-9 survive, so "+92 300" becomes "92300": the plus sign and the space are
        // dropped, as are digits from other scripts.
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (!digits.equals(s.toString())) {
            s.replace(0, s.length(), digits);
        }
    }
}
